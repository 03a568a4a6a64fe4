/*
 * A late-bound Supplier that throws IllegalStateException until bind or bindValue sets a source.
 * After that, every get forwards to the source, and a later bind replaces it.
 */
package com.jalnetia.warbridle.platform;

import java.util.function.Supplier;

public final class RegistryEntry<T> implements Supplier<T> {
    private Supplier<? extends T> delegate;

    public void bind(Supplier<? extends T> delegate) {
        this.delegate = delegate;
    }

    public void bindValue(T value) {
        this.delegate = () -> value;
    }

    @Override
    public T get() {
        if (delegate == null) {
            throw new IllegalStateException("Registry entry is not bound yet");
        }
        return delegate.get();
    }
}
