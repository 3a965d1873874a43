// Stand-in for DataFixerUpper's RecordCodecBuilder: an object codec of seven fields.
package com.mojang.serialization.codecs;

import com.google.gson.JsonObject;
import com.mojang.serialization.*;
import java.util.function.Function;

public record RecordCodecBuilder<O, F>(MapCodec<F> field, Function<O, F> getter) {
    public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) { return builder.apply(new Instance<>()); }

    void write(JsonObject json, O object) { json.add(field.name(), field.codec().encode().apply(getter.apply(object))); }
    F read(JsonObject json) { return json.has(field.name()) ? field.codec().decode().apply(json.get(field.name())) : field.defaultValue(); }

    public static class Instance<O> {
        public <A, B, C, D, E, F, G> P7<O, A, B, C, D, E, F, G> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c,
                RecordCodecBuilder<O, D> d, RecordCodecBuilder<O, E> e, RecordCodecBuilder<O, F> f, RecordCodecBuilder<O, G> g) {
            return new P7<>(a, b, c, d, e, f, g);
        }
    }

    public interface Function7<A, B, C, D, E, F, G, R> { R apply(A a, B b, C c, D d, E e, F f, G g); }

    public record P7<O, A, B, C, D, E, F, G>(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c,
            RecordCodecBuilder<O, D> d, RecordCodecBuilder<O, E> e, RecordCodecBuilder<O, F> f, RecordCodecBuilder<O, G> g) {
        public Codec<O> apply(Instance<O> instance, Function7<A, B, C, D, E, F, G, O> constructor) {
            return new Codec<>(o -> {
                JsonObject json = new JsonObject();
                a.write(json, o); b.write(json, o); c.write(json, o); d.write(json, o); e.write(json, o); f.write(json, o); g.write(json, o);
                return json;
            }, element -> {
                JsonObject json = element.getAsJsonObject();
                return constructor.apply(a.read(json), b.read(json), c.read(json), d.read(json), e.read(json), f.read(json), g.read(json));
            });
        }
    }
}
