/*
 * Maps a DataList<T> to a JSON object whose "data" key holds the list of T and whose "errors" key
 * holds a list of PubgError. The adapter is built from the parameterized type being read, so one
 * class serves any element type. Reading starts from defaults, overwrites them for each matching
 * key and skips other keys.
 */
package ru.renvenia.pubgassistant.data.matches;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

import ru.renvenia.pubgassistant.data.PubgError;

final class AutoValue_DataList<T> extends $AutoValue_DataList<T> {

  AutoValue_DataList(
      List<T> list,
      List<PubgError> errors) {
    super(list, errors);
  }

  public static final class GsonTypeAdapter<T> extends TypeAdapter<DataList<T>> {

    /**
     * This adapter is resolved for the element type at construction; the unchecked cast relies on
     * the TypeToken's first type argument matching T.
     */
    private final TypeAdapter<List<T>> listAdapter;
    private final TypeAdapter<List<PubgError>> errorsAdapter;
    /**
     * These stay null unless set, so a response without an "errors" key gives null errors, not an
     * empty list.
     */
    private List<T> defaultList = null;
    private List<PubgError> defaultErrors = null;

    /**
     * The TypeToken must be parameterized, for example DataList<Asset>; a raw DataList makes the
     * ParameterizedType cast fail.
     */
    public GsonTypeAdapter(Gson gson, TypeToken<? extends DataList<T>> typeToken) {
      ParameterizedType parameterizedType = (ParameterizedType) typeToken.getType();
      // Builds List<T> from the first type argument; for DataList<Asset> this gives List<Asset>,
      // so elements are read with Gson's adapter for Asset.
      Type parameterizedListType = TypeToken.getParameterized(List.class, parameterizedType.getActualTypeArguments()[0]).getType();
      this.listAdapter = (TypeAdapter<List<T>>) gson.getAdapter(TypeToken.get(parameterizedListType));
      // The anonymous subclass keeps the List<PubgError> argument at run time, so Gson reads each
      // element as a PubgError.
      this.errorsAdapter = (TypeAdapter<List<PubgError>>) gson.getAdapter(new TypeToken<List<PubgError>>() {});
    }

    /**
     * Setters return this adapter for chaining and take effect only for reads that begin
     * afterwards.
     */
    public GsonTypeAdapter setDefaultList(List<T> defaultList) {
      this.defaultList = defaultList;
      return this;
    }

    public GsonTypeAdapter setDefaultErrors(List<PubgError> defaultErrors) {
      this.defaultErrors = defaultErrors;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, DataList<T> object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // The list is stored under "data", not "list", which matches the key that read expects.
      jsonWriter.name("data");
      listAdapter.write(jsonWriter, object.getList());
      jsonWriter.name("errors");
      errorsAdapter.write(jsonWriter, object.getErrors());
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public DataList<T> read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek()==JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      List<T> list = this.defaultList;
      List<PubgError> errors = this.defaultErrors;
      while (jsonReader.hasNext()) {
        String jsonName = jsonReader.nextName();
        switch (jsonName) {
          case "data":
            // For example, {"data":[...],"errors":[...]} fills both fields, while {"data":[]}
            // gives an empty list and leaves errors at its default.
            list = listAdapter.read(jsonReader);
            break;
          case "errors":
            errors = errorsAdapter.read(jsonReader);
            break;
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return new AutoValue_DataList<T>(
          list,
          errors);
    }
  }

}
