/*
 * Implements the same Persister as DiskPersister with the same file naming, but writes go to the
 * app's files directory. Reads look there first and then fall back to the cache directory, so a
 * value DiskPersister stored in the cache is still found.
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

public class DiskPersisterData<Raw, Key> implements Persister<Raw, Key> {

    @NonNull
    private final Context context;

    public DiskPersisterData(@NonNull Context context) {
        this.context = context;
    }

    @Override
    public Maybe<Raw> read(final Key key) {

        try {
            // Example: type "match" and key "42" are looked for as match42 in the files directory,
            // then as match42 in the cache directory.
            File file = new File(context.getFilesDir(), File.separator + ((BarCode) key).getType() + ((BarCode) key).getKey());
            // Fall back to the cache directory when the file isn't in the files directory
            if (!file.exists())
                file = new File(context.getCacheDir(), File.separator + ((BarCode) key).getType() + ((BarCode) key).getKey());

            // The lambda needs an effectively final reference, and file may have been reassigned
            // by the fallback.
            final File fileToRead = file;

            // Existence is checked when read is called, while reading waits for subscription. Read
            // errors therefore go to the subscriber, while path errors such as a non-BarCode key
            // land in the catch.
            if (file.exists())
                return Maybe.fromCallable(() -> {
                    // Both streams are closed even when reading fails.
                    try (FileInputStream fileInputStream = new FileInputStream(fileToRead);
                         ObjectInputStream objectInputStream = new ObjectInputStream(fileInputStream)) {
                        return (Raw) objectInputStream.readObject();
                    }
                });
            else {
                return Maybe.empty();
            }
        } catch (Exception exception) {
            Timber.e(exception.getMessage());
            return Maybe.empty();
        }
    }

    @Override
    public Single<Boolean> write(final Key key, final Raw raw) {
        // Only the files directory is written, so an older copy in the cache directory stays but
        // is shadowed on the next read.
        return Single.fromCallable(() -> {
            final File file = new File(context.getFilesDir(), File.separator + ((BarCode) key).getType() + ((BarCode) key).getKey());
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
            final File file = new File(context.getFilesDir(), File.separator + ((BarCode) key).getType() + ((BarCode) key).getKey());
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
