/*
 * Collects serialization options, type adapters and adapter factories, then builds a Gson instance
 * from them in create(). registerTypeAdapter and registerTypeHierarchyAdapter check the adapter
 * object and turn it into AdapterFactory entries in factories or hierarchyFactories.
 * RegisteredTypeAdapter instances are also kept in a per-type map. create() reverses each factory
 * list so that later registrations come first, puts the hierarchy factories after the plain ones,
 * and then appends date adapters built from either the pattern or the styles. Gson receives fresh
 * collections, so registering more adapters afterwards does not change an instance that has
 * already been built.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.internal.Excluder;
import com.google.gson.internal.bind.DefaultDateTypeAdapter;
import com.google.gson.internal.bind.TreeTypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;

import java.lang.reflect.Type;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import com.google.gson.TypeAdapter;

/**
 * A builder that can configure a Gson instance. To create the instance use {@link #create()}
 */
public final class GsonSettings {
   public Excluder excluder = Excluder.write;
   private FieldNamingMode fieldNamingStrategy = FieldNamingMode.DEFAULT;
   private SerializationStrategy serializationStrategy = StandardSerializationStrategy.IDENTITY;
   /**
    * Keyed by the exact Type passed to registerTypeAdapter; a second registration for the same
    * type replaces the first, as HashMap.put does.
    */
   private final Map<Type, RegisteredTypeAdapter<?>> typeAdapters = new HashMap();
   /**
    * Plain factories in registration order; create() reverses them so the newest registration ends
    * up nearest the front.
    */
   public final List<AdapterFactory> factories = new ArrayList();
   /**
    * Tree factories from registerTypeHierarchyAdapter; in create()'s combined list they always
    * follow every plain factory.
    */
   private final List<AdapterFactory> hierarchyFactories = new ArrayList();
   public boolean serializeNulls = false;
   /**
    * addDateAdapters treats a null or blank pattern as absent and falls back to dateStyle and
    * timeStyle.
    */
   private String datePattern = Gson.AudioAttributesCompatParcelizer;
   private int dateStyle = 2;
   private int timeStyle = 2;
   private boolean complexMapKeySerialization = false;
   private boolean prettyPrinting = false;
   private boolean htmlSafe = true;
   private LongSerializationMode longSerializationPolicy = Gson.IconCompatParcelizer;
   private boolean lenient = false;
   private NumberStrategy numberToNumberStrategy = Gson.read;
   private boolean escapeHtml = true;
   private ToNumberConversion objectToNumberStrategy = Gson.RemoteActionCompatParcelizer;
   private ToNumberConversion reflectionFilters = Gson.write;
   /**
    * Handed to Gson as a new ArrayList in the deque's iteration order.
    */
   private final ArrayDeque<ReflectionFilter> reflectionFilterQueue = new ArrayDeque();

   /**
    * Registers {@code typeAdapter} for exactly the given {@code type}. The adapter must be a
    * {@link ValueSerializer}, {@link ValueDeserializer}, {@link RegisteredTypeAdapter} or
    * {@link TypeAdapter}. Built-in types and {@code Object} cannot be overridden.
    *
    * @param type      the Java type the adapter applies to
    * @param typeAdapter the adapter object
    * @return a reference to this {@code GsonSettings} object.
    */
   public final GsonSettings registerTypeAdapter(Type type, Object typeAdapter) {
      // A null type throws NullPointerException here; a null adapter fails every instanceof test
      // below and throws IllegalArgumentException instead.
      Objects.requireNonNull(type);
      boolean isTypeAdapter = typeAdapter instanceof ValueSerializer;
      if (!isTypeAdapter && !(typeAdapter instanceof ValueDeserializer) && !(typeAdapter instanceof RegisteredTypeAdapter) && !(typeAdapter instanceof TypeAdapter)) {
         throw new IllegalArgumentException();
      } else {
         // Only raw Class types are checked against Object and BuiltInElement; a parameterized
         // Type bypasses this guard.
         if (type instanceof Class) {
            Class<?> c = (Class)type;
            if (c == Object.class || BuiltInElement.class.isAssignableFrom(c)) {
               throw new IllegalArgumentException("Cannot override built-in adapter for " + type);
            }
         }

         // The branches below do not exclude each other, so an object that implements several of
         // these types gets an entry from each matching branch.
         if (typeAdapter instanceof RegisteredTypeAdapter) {
            this.typeAdapters.put(type, (RegisteredTypeAdapter<?>)typeAdapter);
         }

         // A serializer or deserializer is wrapped through TreeTypeAdapter for the exact type
         // token rather than its subtypes.
         if (isTypeAdapter || typeAdapter instanceof ValueDeserializer) {
            CapturedType<?> typeToken = CapturedType.write(type);
            this.factories.add(TreeTypeAdapter.IconCompatParcelizer(typeToken, typeAdapter));
         }

         if (typeAdapter instanceof TypeAdapter) {
            CapturedType adapterTypeToken = CapturedType.write(type);
            AdapterFactory factory = TypeAdapters.read(adapterTypeToken, (TypeAdapter)typeAdapter);
            this.factories.add(factory);
         }

         return this;
      }
   }

   /**
    * Registers {@code typeAdapter} for {@code baseType} and all of its subtypes. Built-in types
    * cannot be overridden.
    *
    * @param baseType the Java class type of the base object
    * @param typeAdapter the adapter object
    * @return a reference to this {@code GsonSettings} object.
    */
   public final GsonSettings registerTypeHierarchyAdapter(Class<?> baseType, Object typeAdapter) {
      Objects.requireNonNull(baseType);
      // Serializers and deserializers go down the tree-adapter path; a TypeAdapter is handled
      // separately below.
      boolean isTreeAdapter = typeAdapter instanceof ValueSerializer || typeAdapter instanceof ValueDeserializer;
      if (!isTreeAdapter && !(typeAdapter instanceof TypeAdapter)) {
         throw new IllegalArgumentException();
      } else if (BuiltInElement.class.isAssignableFrom(baseType)) {
         throw new IllegalArgumentException("Cannot override built-in adapter for " + baseType);
      } else {
         // Added for a serializer or deserializer. A TypeAdapter is added to the plain factories,
         // which create() places ahead of all hierarchy factories.
         if (isTreeAdapter) {
            this.hierarchyFactories.add(TreeTypeAdapter.AudioAttributesCompatParcelizer(baseType, typeAdapter));
         }
         if (typeAdapter instanceof TypeAdapter) {
            AdapterFactory factory = TypeAdapters.RemoteActionCompatParcelizer(baseType, (TypeAdapter)typeAdapter);
            this.factories.add(factory);
         }

         return this;
      }
   }

   public final Gson create() {
      // The capacity reserves three slots beyond the registered factories for the default, SQL
      // timestamp and SQL time date adapters.
      List<AdapterFactory> fs = new ArrayList<>(3 + this.factories.size() + this.hierarchyFactories.size());
      fs.addAll(this.factories);
      // Example: registering A and then B gives factories [A, B]; after the reversal fs begins [B,
      // A], so the later registration precedes the earlier one.
      Collections.reverse(fs);
      // The hierarchy list is reversed on its own and appended, so even the newest hierarchy
      // factory sits after the oldest plain factory.
      List<AdapterFactory> hfs = new ArrayList(this.hierarchyFactories);
      Collections.reverse(hfs);
      fs.addAll(hfs);
      // Date adapters are appended last, behind every user-registered factory.
      addDateAdapters(this.datePattern, this.dateStyle, this.timeStyle, fs);
      // The unreversed factories and hierarchyFactories are passed alongside the combined fs list.
      return new Gson(
         this.excluder,
         this.serializationStrategy,
         new HashMap(this.typeAdapters),
         this.serializeNulls,
         this.complexMapKeySerialization,
         this.lenient,
         this.htmlSafe,
         this.longSerializationPolicy,
         this.numberToNumberStrategy,
         this.prettyPrinting,
         this.escapeHtml,
         this.fieldNamingStrategy,
         this.datePattern,
         this.dateStyle,
         this.timeStyle,
         new ArrayList(this.factories),
         new ArrayList(this.hierarchyFactories),
         fs,
         this.objectToNumberStrategy,
         this.reflectionFilters,
         new ArrayList(this.reflectionFilterQueue)
      );
   }

   /**
    * Appends one factory for the default date type, and two more for the SQL timestamp and time
    * types when SqlTypes.SUPPORTED is true, unless the early return below skips all of them.
    */
   private static void addDateAdapters(String datePattern, int dateStyle, int timeStyle, List<AdapterFactory> factories) {
      AdapterFactory dateTypeAdapterFactory;
      AdapterFactory sqlDateTypeAdapterFactory = null;
      AdapterFactory sqlTimeTypeAdapterFactory = null;
      boolean sqlTypesSupported = SqlTypes.SUPPORTED;
      // A pattern that is empty or only whitespace counts as no pattern; for example "  " trims to
      // empty, so the style branch runs.
      if (datePattern != null && !datePattern.trim().isEmpty()) {
         DefaultDateTypeAdapter.IconCompatParcelizer defaultDateType = DefaultDateTypeAdapter.IconCompatParcelizer.IconCompatParcelizer;
         DefaultDateTypeAdapter dateTypeAdapter = new DefaultDateTypeAdapter<>(defaultDateType, datePattern, (byte) 0);
         dateTypeAdapterFactory = TypeAdapters.read(defaultDateType.AudioAttributesCompatParcelizer, dateTypeAdapter);
         // The SQL adapters reuse the same pattern but are registered under their own date types.
         if (sqlTypesSupported) {
            DefaultDateTypeAdapter.IconCompatParcelizer timestampDateType = SqlTypes.TIMESTAMP_DATE_TYPE;
            DefaultDateTypeAdapter sqlTimestampDateTypeAdapter = new DefaultDateTypeAdapter<>(timestampDateType, datePattern, (byte) 0);
            sqlDateTypeAdapterFactory = TypeAdapters.read(timestampDateType.AudioAttributesCompatParcelizer, sqlTimestampDateTypeAdapter);
            DefaultDateTypeAdapter.IconCompatParcelizer timeDateType = SqlTypes.TIME_DATE_TYPE;
            DefaultDateTypeAdapter sqlTimeDateTypeAdapter = new DefaultDateTypeAdapter<>(timeDateType, datePattern, (byte) 0);
            sqlTimeTypeAdapterFactory = TypeAdapters.read(timeDateType.AudioAttributesCompatParcelizer, sqlTimeDateTypeAdapter);
         }
      } else {
         // Without a pattern and with both styles left at their defaults no date adapter is added
         if (dateStyle == 2 && timeStyle == 2) {
            return;
         }

         // Builds the same three adapters as the pattern branch, using the numeric styles instead
         // of the pattern.
         DefaultDateTypeAdapter.IconCompatParcelizer defaultDateType = DefaultDateTypeAdapter.IconCompatParcelizer.IconCompatParcelizer;
         DefaultDateTypeAdapter dateTypeAdapter = new DefaultDateTypeAdapter<>(defaultDateType, dateStyle, timeStyle, (byte) 0);
         dateTypeAdapterFactory = TypeAdapters.read(defaultDateType.AudioAttributesCompatParcelizer, dateTypeAdapter);
         if (sqlTypesSupported) {
            DefaultDateTypeAdapter.IconCompatParcelizer timestampDateType = SqlTypes.TIMESTAMP_DATE_TYPE;
            DefaultDateTypeAdapter sqlTimestampDateTypeAdapter = new DefaultDateTypeAdapter<>(timestampDateType, dateStyle, timeStyle, (byte) 0);
            sqlDateTypeAdapterFactory = TypeAdapters.read(timestampDateType.AudioAttributesCompatParcelizer, sqlTimestampDateTypeAdapter);
            DefaultDateTypeAdapter.IconCompatParcelizer timeDateType = SqlTypes.TIME_DATE_TYPE;
            DefaultDateTypeAdapter sqlTimeDateTypeAdapter = new DefaultDateTypeAdapter<>(timeDateType, dateStyle, timeStyle, (byte) 0);
            sqlTimeTypeAdapterFactory = TypeAdapters.read(timeDateType.AudioAttributesCompatParcelizer, sqlTimeDateTypeAdapter);
         }
      }

      // When SQL types are supported, whichever branch ran has assigned both SQL factories, so no
      // null is appended.
      factories.add(dateTypeAdapterFactory);
      if (sqlTypesSupported) {
         factories.add(sqlDateTypeAdapterFactory);
         factories.add(sqlTimeTypeAdapterFactory);
      }
   }
}
