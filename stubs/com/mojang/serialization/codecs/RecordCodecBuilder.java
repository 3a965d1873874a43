// Stand-in for DataFixerUpper's RecordCodecBuilder: an object codec built from seven fields.
package com.mojang.serialization.codecs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import java.util.List;
import java.util.function.Function;

public record RecordCodecBuilder<O, A>(MapCodec<A> field, Function<O, A> getter) {
    public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) { return builder.apply(new Instance<>()); }

    void write(JsonObject json, O object) { json.add(field.name(), field.codec().encode().apply(getter.apply(object))); }
    A read(JsonObject json) { return json.has(field.name()) ? field.codec().decode().apply(json.get(field.name())) : field.defaultValue(); }

    public static class Instance<O> {
        public <T1, T2, T3, T4, T5, T6, T7> P7<O, T1, T2, T3, T4, T5, T6, T7> group(RecordCodecBuilder<O, T1> f1, RecordCodecBuilder<O, T2> f2,
                RecordCodecBuilder<O, T3> f3, RecordCodecBuilder<O, T4> f4, RecordCodecBuilder<O, T5> f5, RecordCodecBuilder<O, T6> f6, RecordCodecBuilder<O, T7> f7) {
            return new P7<>(f1, f2, f3, f4, f5, f6, f7);
        }
    }

    public interface Function7<T1, T2, T3, T4, T5, T6, T7, R> { R apply(T1 t1, T2 t2, T3 t3, T4 t4, T5 t5, T6 t6, T7 t7); }

    public record P7<O, T1, T2, T3, T4, T5, T6, T7>(RecordCodecBuilder<O, T1> f1, RecordCodecBuilder<O, T2> f2, RecordCodecBuilder<O, T3> f3,
            RecordCodecBuilder<O, T4> f4, RecordCodecBuilder<O, T5> f5, RecordCodecBuilder<O, T6> f6, RecordCodecBuilder<O, T7> f7) {
        public Codec<O> apply(Instance<O> instance, Function7<T1, T2, T3, T4, T5, T6, T7, O> constructor) {
            return new Codec<>(object -> {
                JsonObject json = new JsonObject();
                List.of(f1, f2, f3, f4, f5, f6, f7).forEach(f -> ((RecordCodecBuilder<O, ?>) f).write(json, object));
                return json;
            }, (JsonElement element) -> {
                JsonObject json = element.getAsJsonObject();
                return constructor.apply(f1.read(json), f2.read(json), f3.read(json), f4.read(json), f5.read(json), f6.read(json), f7.read(json));
            });
        }
    }
}
