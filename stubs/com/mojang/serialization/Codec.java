// Stand-in for DataFixerUpper.
package com.mojang.serialization;

import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.function.Function;

public record Codec<A>(Function<A, Object> encoder, Function<Object, A> decoder) {
    /**
     * Decoding a non-string throws here, while DataFixerUpper's Codec.STRING returns an error
     * result instead.
     */
    public static final Codec<String> STRING = new Codec<>(value -> value, String.class::cast);
    public static final Codec<Boolean> BOOL = new Codec<>(value -> value, Boolean.class::cast);

    public Object encode(A value) { return encoder.apply(value); }
    public A decode(Object data) { return decoder.apply(data); }
    public MapCodec<A> fieldOf(String name) { return new MapCodec<>(name, this); }

    public record MapCodec<A>(String name, Codec<A> codec) {
        public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return new RecordCodecBuilder<>(name, codec, getter); }
    }
}
