// Stand-in for DataFixerUpper's RecordCodecBuilder, and for MapCodec: optionalFieldOf gives one without a getter.
package com.mojang.serialization.codecs;

import com.mojang.serialization.*;
import java.util.*;
import java.util.function.Function;
import java.util.stream.Collectors;

public record RecordCodecBuilder<O, F>(String name, Codec<F> codec, F fallback, Function<O, F> getter) {
  public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) { return builder.apply(new Instance<>()); }
  public <P> RecordCodecBuilder<P, F> forGetter(Function<P, F> getter) { return new RecordCodecBuilder<>(name, codec, fallback, getter); }
  /**
   * Writes the value even when it equals the fallback; DataFixerUpper's optionalFieldOf omits it.
   */
  Object write(O o) { return codec.encode().apply(getter.apply(o)); }
  F read(Map<?, ?> map) { return map.containsKey(name) ? codec.decode().apply(map.get(name)) : fallback; }

  public static class Instance<O> {
    /**
     * Only seven-field groups exist; DataFixerUpper's group takes one to sixteen.
     */
    public <A, B, C, D, E, F, G> P7<O, A, B, C, D, E, F, G> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c,
        RecordCodecBuilder<O, D> d, RecordCodecBuilder<O, E> e, RecordCodecBuilder<O, F> f, RecordCodecBuilder<O, G> g) {
      return new P7<>(List.of(a, b, c, d, e, f, g));
    }
  }

  public interface Function7<A, B, C, D, E, F, G, R> { R apply(A a, B b, C c, D d, E e, F f, G g); }

  public record P7<O, A, B, C, D, E, F, G>(List<RecordCodecBuilder<O, ?>> fields) {
    public Codec<O> apply(Instance<O> instance, Function7<A, B, C, D, E, F, G, O> constructor) {
      return new Codec<>(o -> fields.stream().collect(Collectors.toMap(f -> f.name, f -> f.write(o))), map -> { Object[] v = fields.stream().map(f -> f.read((Map<?, ?>) map)).toArray(); return constructor.apply((A) v[0], (B) v[1], (C) v[2], (D) v[3], (E) v[4], (F) v[5], (G) v[6]); });
    }
  }
}
