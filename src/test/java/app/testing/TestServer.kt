package app.testing

import stubs.server.ShredServer

/**
 * The server stand-in for the tests: one per test run, on a free port of 127.0.0.1, with the app's
 * server addresses pointed at it. Touch it before the app first builds its API client.
 */
object TestServer {
    private val lazyServer = lazy {
        ShredServer.start(0).also {
            System.setProperty("shred.api.url", it.baseUrl())
            System.setProperty("shred.classes.url", it.baseUrl())
        }
    }
    val server: ShredServer by lazyServer

    /** True once a test has touched the server. */
    val started get() = lazyServer.isInitialized()
}
