package app.di;

import g1.a.b.a;

/**
 * Abstract type joining two interfaces; it adds no members of its own.
 */
public abstract class ReceiverComponentBase implements g1.a.a.c.b.d.b, a {
}
