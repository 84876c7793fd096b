package app.di;

import g1.a.a.c.c.b;
import g1.a.b.a;

/**
 * Includes ApplicationInjector, so it must also provide inject(ShredApplication).
 */
public abstract class ServiceComponentBase implements ApplicationInjector, b.b_2, a {
}
