// Stand-in for DataFixerUpper's Codec, on Gson's JsonElement.
package com.mojang.serialization;

import com.google.gson.*;
import java.util.*;
import java.util.function.Function;
import java.util.stream.*;

public record Codec<A>(Function<A, JsonElement> encode, Function<JsonElement, A> decode) {
    public static final Codec<String> STRING = new Codec<>(JsonPrimitive::new, JsonElement::getAsString);
    public static final Codec<Integer> INT = new Codec<>(JsonPrimitive::new, JsonElement::getAsInt);
    public static final Codec<Long> LONG = new Codec<>(JsonPrimitive::new, JsonElement::getAsLong);
    public static final Codec<Double> DOUBLE = new Codec<>(JsonPrimitive::new, JsonElement::getAsDouble);
    public static final Codec<LongStream> LONG_STREAM = LONG.listOf().xmap(l -> l.stream().mapToLong(x -> x), s -> s.boxed().toList());

    public <B> Codec<B> xmap(Function<A, B> to, Function<B, A> from) { return new Codec<>(b -> encode.apply(from.apply(b)), j -> to.apply(decode.apply(j))); }
    public Codec<List<A>> listOf() { return new Codec<>(l -> new Gson().toJsonTree(l.stream().map(encode).toList()), j -> j.getAsJsonArray().asList().stream().map(decode).toList()); }
    public MapCodec<A> optionalFieldOf(String name, A fallback) { return new MapCodec<>(name, this, fallback); }

    public static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> k, Codec<V> v) {
        return new Codec<>(m -> { JsonObject o = new JsonObject(); m.forEach((x, y) -> o.add(k.encode.apply(x).getAsString(), v.encode.apply(y))); return o; },
            j -> j.getAsJsonObject().entrySet().stream().collect(Collectors.toMap(e -> k.decode.apply(new JsonPrimitive(e.getKey())), e -> v.decode.apply(e.getValue()))));
    }
}
