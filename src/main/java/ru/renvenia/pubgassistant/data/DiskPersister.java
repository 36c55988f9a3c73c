/*
 * Stores Java-serialized values as files in the app's cache directory for the Store library's
 * Persister interface, one file per BarCode key. read and write do their file work lazily inside
 * Rx sources, while writeRaw writes at once on the calling thread.
 */
package ru.renvenia.pubgassistant.data;

import android.content.Context;
import android.support.annotation.NonNull;

import com.nytimes.android.external.store3.base.Persister;
import com.nytimes.android.external.store3.base.impl.BarCode;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import timber.log.Timber;

public class DiskPersister<Raw, Key> implements Persister<Raw, Key> {

    @NonNull
    private final Context context;

    public DiskPersister(@NonNull Context context) {
        this.context = context;
    }

    @Override
    public Maybe<Raw> read(final Key key) {

        try {
            // The name is the type followed by the key with nothing between them, so type "match"
            // and key "42" give the file "match42" under the cache directory. A key that isn't a
            // BarCode throws here and is caught below.
            final File file = new File(context.getCacheDir(), File.separator + ((BarCode) key).getType() + ((BarCode) key).getKey());
            if (file.exists()) {
                // The file is opened only on subscription, so readObject failures reach the
                // subscriber as errors rather than the catch below. A null object completes the
                // Maybe empty.
                return Maybe.fromCallable(() -> {
                    // Both streams are closed even when reading fails.
                    try (FileInputStream fileInputStream = new FileInputStream(file);
                         ObjectInputStream objectInputStream = new ObjectInputStream(fileInputStream)) {
                        return (Raw) objectInputStream.readObject();
                    }
                });
            } else {
                return Maybe.empty();
            }
        } catch (final Exception e) {
            Timber.e(e.getMessage());
            return Maybe.empty();
        }
    }

    @Override
    public Single<Boolean> write(final Key key, final Raw raw) {
        // Emits true once both streams are closed. Any write failure, including a value that isn't
        // Serializable, arrives as an error.
        return Single.fromCallable(() -> {
            final File file = new File(context.getCacheDir(), File.separator + ((BarCode) key).getType() + ((BarCode) key).getKey());
            // Both streams are closed even when writing fails.
            try (FileOutputStream fileOutputStream = new FileOutputStream(file);
                 ObjectOutputStream objectOutputStream = new ObjectOutputStream(fileOutputStream)) {
                objectOutputStream.writeObject(raw);
            }
            return true;
        });
    }

    @SuppressWarnings("unchecked")
    public void writeRaw(final Key key, final Raw raw) {
        try {
            final File file = new File(context.getCacheDir(), File.separator + ((BarCode) key).getType() + ((BarCode) key).getKey());
            // Both streams are closed even when writing fails.
            try (FileOutputStream fileOutputStream = new FileOutputStream(file);
                 ObjectOutputStream objectOutputStream = new ObjectOutputStream(fileOutputStream)) {
                objectOutputStream.writeObject(raw);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
