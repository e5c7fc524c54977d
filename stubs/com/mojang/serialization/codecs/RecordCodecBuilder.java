// Stand-in for DataFixerUpper.
package com.mojang.serialization.codecs;

import com.mojang.serialization.Codec;
import java.util.Map;
import java.util.function.Function;

public record RecordCodecBuilder<O, F>(String name, Codec<F> codec, Function<O, F> getter) {
    public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) { return builder.apply(new Instance<>()); }

    Object write(O value) { return codec.encode(getter.apply(value)); }
    /**
     * A missing field yields null here, while DataFixerUpper's builder fails decoding with a
     * missing-key error.
     */
    F read(Object data) { return codec.decode(((Map<?, ?>) data).get(name)); }

    public static class Instance<O> {
        public <A, B, C> P3<O, A, B, C> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c) { return new P3<>(a, b, c); }
    }

    public interface Function3<A, B, C, R> { R apply(A a, B b, C c); }

    public record P3<O, A, B, C>(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c) {
        public Codec<O> apply(Instance<O> instance, Function3<A, B, C, O> constructor) {
            return new Codec<>(value -> Map.of(a.name, a.write(value), b.name, b.write(value), c.name, c.write(value)),
                    data -> constructor.apply(a.read(data), b.read(data), c.read(data)));
        }
    }
}
