package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless Function0; the five shared instances cover every valid index.
 */
public final class EnumConstantSupplier extends Lambda implements Function0 {
    public static final EnumConstantSupplier indexZero = new EnumConstantSupplier(0);
    public static final EnumConstantSupplier indexOne = new EnumConstantSupplier(1);
    public static final EnumConstantSupplier indexTwo = new EnumConstantSupplier(2);
    public static final EnumConstantSupplier indexThree = new EnumConstantSupplier(3);
    public static final EnumConstantSupplier indexFour = new EnumConstantSupplier(4);
    public final int index;

    public EnumConstantSupplier(int index) {
        super(0);
        this.index = index;
    }


    // The index picks which static value this instance supplies.
    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0: {
                return b1.b.l.n.a_6;
            }
            case 1: {
                return b1.b.l.l.a_6;
            }
            case 2: {
                return b1.b.l.j.a_6;
            }
            case 3: {
                return b1.b.l.m.a_6;
            }
            case 4: {
                return b1.b.l.b.a_6;
            }
            default: {
                // Any index outside 0 to 4 throws NullPointerException on invoke.
                throw null;
            }
        }
    }
}
