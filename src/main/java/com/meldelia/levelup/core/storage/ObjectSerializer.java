package com.meldelia.levelup.core.storage;

import android.support.annotation.NonNull;

import com.meldelia.levelup.core.util.ErrorFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Turns Serializable objects into bytes for BLOB columns, and back (plain Java serialization).
 */
public final class ObjectSerializer {

    /**
     * @param object the object.
     * @return its serialized bytes.
     */
    @NonNull
    public static byte[] serialize(@NonNull final Serializable object) {
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            final ObjectOutputStream out = new ObjectOutputStream(bytes);
            try {
                out.writeObject(object);
            } finally {
                out.close();
            }
        } catch (final IOException e) {
            throw new IllegalArgumentException("Can't serialize " + object, e);
        }
        return bytes.toByteArray();
    }

    /**
     * @param bytes bytes made by {@link #serialize}.
     * @return the object.
     * @throws IllegalArgumentException if the bytes don't hold a serialized object.
     */
    @NonNull
    public static Serializable deserialize(@NonNull final byte[] bytes) {
        try {
            final ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes));
            try {
                return (Serializable) in.readObject();
            } finally {
                in.close();
            }
        } catch (final IOException | ClassNotFoundException e) {
            throw new IllegalArgumentException("Can't deserialize", e);
        }
    }

    private ObjectSerializer() {
        throw ErrorFactory.create(getClass());
    }
}
