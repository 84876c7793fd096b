package app.di;

import g1.a.a.b.a;
import g1.a.a.c.c.b;

/**
 * Abstract type that joins the listed interfaces and declares nothing of its own.
 */
public abstract class ScopedComponentBase implements a, g1.a.a.c.c.a.a_2, b.d, g1.a.b.a {
}
