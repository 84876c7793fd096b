/*
 * Supplies the serial descriptor of one of five kotlinx.serialization JSON element serializers,
 * chosen by a fixed index: primitive, null, literal, object and array for indices zero to four.
 * Callers use the shared instances, and each invoke call reads the descriptor from the
 * serializer's singleton.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.serialization.json.JsonArraySerializer;
import kotlinx.serialization.json.JsonLiteralSerializer;
import kotlinx.serialization.json.JsonNullSerializer;
import kotlinx.serialization.json.JsonObjectSerializer;
import kotlinx.serialization.json.JsonPrimitiveSerializer;

public final class EnumConstantSupplier extends Lambda implements Function0 {
    public static final EnumConstantSupplier indexZero = new EnumConstantSupplier(0);
    public static final EnumConstantSupplier indexOne = new EnumConstantSupplier(1);
    public static final EnumConstantSupplier indexTwo = new EnumConstantSupplier(2);
    public static final EnumConstantSupplier indexThree = new EnumConstantSupplier(3);
    public static final EnumConstantSupplier indexFour = new EnumConstantSupplier(4);
    /**
     * Fixed at construction; only values zero to four map to a descriptor.
     */
    public final int index;

    public EnumConstantSupplier(int index) {
        // Passes arity zero to Lambda, matching the no-argument Function0 invoke.
        super(0);
        this.index = index;
    }


    // The index picks which static value this instance supplies.
    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0: {
                return JsonPrimitiveSerializer.INSTANCE.getDescriptor();
            }
            case 1: {
                return JsonNullSerializer.INSTANCE.getDescriptor();
            }
            case 2: {
                return JsonLiteralSerializer.INSTANCE.getDescriptor();
            }
            case 3: {
                return JsonObjectSerializer.INSTANCE.getDescriptor();
            }
            case 4: {
                return JsonArraySerializer.INSTANCE.getDescriptor();
            }
            default: {
                // Any index outside zero to four ends here, and throw null raises a
                // NullPointerException.
                throw null;
            }
        }
    }
}
