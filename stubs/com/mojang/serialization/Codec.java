// Stand-in for DataFixerUpper's Codec, on Gson's plain values.
package com.mojang.serialization;

import java.util.*;
import java.util.function.Function;
import java.util.stream.*;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public record Codec<A>(Function<A, Object> encode, Function<Object, A> decode) {
  /**
   * Decodes any value via String.valueOf; DataFixerUpper's STRING rejects non-strings.
   */
  public static final Codec<String> STRING = new Codec<>(s -> s, String::valueOf);
  public static final Codec<Integer> INT = new Codec<>(n -> n, n -> ((Number) n).intValue());
  public static final Codec<Long> LONG = new Codec<>(n -> n, n -> ((Number) n).longValue());
  public static final Codec<Double> DOUBLE = new Codec<>(n -> n, n -> ((Number) n).doubleValue());
  public static final Codec<LongStream> LONG_STREAM = LONG.listOf().xmap(l -> l.stream().mapToLong(x -> x), s -> s.boxed().toList());

  public <B> Codec<B> xmap(Function<A, B> to, Function<B, A> from) { return new Codec<>(from.andThen(encode), decode.andThen(to)); }
  public Codec<List<A>> listOf() { return new Codec<>(l -> l.stream().map(encode).toList(), l -> ((List<?>) l).stream().map(decode).toList()); }
  public RecordCodecBuilder<Object, A> optionalFieldOf(String name, A fallback) { return new RecordCodecBuilder<>(name, this, fallback, null); }
  public static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> k, Codec<V> v) {
    // Failures throw, as on null values; DataFixerUpper reports them through DataResult.
    return new Codec<>(m -> m.entrySet().stream().collect(Collectors.toMap(e -> k.encode.apply(e.getKey()), e -> v.encode.apply(e.getValue()))),
      m -> ((Map<?, ?>) m).entrySet().stream().collect(Collectors.toMap(e -> k.decode.apply(e.getKey()), e -> v.decode.apply(e.getValue()))));
  }
}
