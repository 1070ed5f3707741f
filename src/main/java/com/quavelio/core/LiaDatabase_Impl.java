/*
 * Provides the concrete database behind LiaDatabase: it creates and checks a schema of seven
 * entity tables at version 3, builds an invalidation tracker over the same seven tables, and hands
 * out one LiaDao_Impl built on first use. The open delegate from createOpenDelegate carries the
 * create, drop, pre-migration, validation and open steps that the Room runtime calls while opening
 * a connection, and onOpen is where invalidation tracking starts. The table list is repeated in
 * createAllTables, dropAllTables, createInvalidationTracker and clearAllTables. Column definitions
 * appear both in the CREATE statements and in onValidateSchema, so a schema change must be made in
 * all of these places together.
 */
package com.quavelio.core;

import androidx.room.InvalidationTracker;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jdk7.AutoCloseableKt;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import kotlin.text.StringsKt;

@SuppressWarnings({"unchecked", "deprecation", "this-escape"})
public final class LiaDatabase_Impl extends LiaDatabase {
  public static final int $stable = 8;

  // The DAO is created lazily on first access
  private final Lazy<LiaDao> _liaDao = LazyKt.lazy(() -> newLiaDao(this));

  @Override
  protected RoomOpenDelegate createOpenDelegate() {
    // The 3 is the schema version. The first hash is the same string that createAllTables writes
    // into room_master_table, so the two must always change together.
    return new RoomOpenDelegate(3, "d9f0a3ddc28e3274ffea6dae1c2a4ac7", "7c323a2c8f88e051a2f9929b6f93d2ac") {
      @Override
      public void createAllTables(final SQLiteConnection db) {
        // Every CREATE uses IF NOT EXISTS, so running it over an existing table leaves that table
        // and its rows untouched.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `networks` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `logoUrl` TEXT NOT NULL, `orderIndex` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The key is the pair (id, networkId), so one channel id can be stored once under each
        // network. A second insert of the same pair collides on the key.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `channels` (`id` TEXT NOT NULL, `networkId` TEXT NOT NULL, `name` TEXT NOT NULL, `logoUrl` TEXT NOT NULL, `orderIndex` INTEGER NOT NULL, `sourcesJson` TEXT NOT NULL, PRIMARY KEY(`id`, `networkId`))");
        // Movies are keyed by (id, categoryId), so the same movie id can have one row per
        // category. The series table below uses the same layout.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `movies` (`id` TEXT NOT NULL, `categoryId` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `logoUrl` TEXT NOT NULL, `backdropUrl` TEXT NOT NULL, `year` TEXT NOT NULL, `rating` TEXT NOT NULL, `genre` TEXT NOT NULL, `orderIndex` INTEGER NOT NULL, `serversJson` TEXT NOT NULL, PRIMARY KEY(`id`, `categoryId`))");
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `series` (`id` TEXT NOT NULL, `categoryId` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `logoUrl` TEXT NOT NULL, `backdropUrl` TEXT NOT NULL, `year` TEXT NOT NULL, `rating` TEXT NOT NULL, `genre` TEXT NOT NULL, `orderIndex` INTEGER NOT NULL, `seasonsJson` TEXT NOT NULL, PRIMARY KEY(`id`, `categoryId`))");
        // The key (id, type) lets the same category id exist once for each type value.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `categories` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `orderIndex` INTEGER NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`id`, `type`))");
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `matches` (`id` TEXT NOT NULL, `homeTeam` TEXT NOT NULL, `awayTeam` TEXT NOT NULL, `homeLogo` TEXT NOT NULL, `awayLogo` TEXT NOT NULL, `matchTime` TEXT NOT NULL, `competition` TEXT NOT NULL, `status` TEXT NOT NULL, `homeScore` TEXT NOT NULL, `awayScore` TEXT NOT NULL, `jsonChannels` TEXT NOT NULL, `isTomorrow` INTEGER NOT NULL, `orderIndex` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // version is the only column in the schema without NOT NULL. The false nullability flag in
        // onValidateSchema has to match this.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `catalog_sync_state` (`section` TEXT NOT NULL, `version` INTEGER, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`section`))");
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id overwrites any earlier row, so the table holds a single
        // identity-hash row and not one row per create.
        SQLite.execSQL(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd9f0a3ddc28e3274ffea6dae1c2a4ac7')");
      }

      @Override
      public void dropAllTables(final SQLiteConnection db) {
        // Only the seven entity tables are dropped; room_master_table stays. Validation expects no
        // foreign keys on any of them, so the drop order does not matter.
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `networks`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `channels`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `movies`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `series`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `categories`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `matches`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `catalog_sync_state`");
      }

      @Override
      public void onCreate(final SQLiteConnection db) {
      }

      @Override
      public void onOpen(final SQLiteConnection db) {
        // Passes the opened connection to the tracker built by createInvalidationTracker, so that
        // tracker can start watching the seven listed tables.
        LiaDatabase_Impl.this.internalInitInvalidationTracker(db);
      }

      @Override
      public void onPreMigrate(final SQLiteConnection db) {
        // Drop leftover FTS content sync triggers before migrating
        final List<String> _existingTriggers = new ArrayList<>();
        // Trigger names are first collected into a list and the statement is closed before any
        // DROP runs. No trigger is therefore dropped while the SELECT is still stepping over
        // sqlite_master.
        SQLiteStatement cursor = db.prepare("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
          while (cursor.step()) {
            _existingTriggers.add(cursor.getText(0));
          }
        } catch (Throwable error) {
          // On failure, closeFinally closes the statement with the error attached, adding any
          // close failure to it as suppressed, and the original error is then rethrown. On success
          // the statement is closed without an error below.
          try {
            throw error;
          } finally {
            AutoCloseableKt.closeFinally(cursor, error);
          }
        }
        AutoCloseableKt.closeFinally(cursor, null);

        for (String _triggerName : _existingTriggers) {
          // Matching is case-sensitive (ignoreCase is false), and only names with this prefix are
          // dropped. A name such as room_fts_content_sync_a_BEFORE_UPDATE goes, while any other
          // trigger is left in place.
          if (StringsKt.startsWith(_triggerName, "room_fts_content_sync_", false)) {
            SQLite.execSQL(db, "DROP TRIGGER IF EXISTS " + _triggerName);
          }
        }
      }

      @Override
      public void onPostMigrate(final SQLiteConnection db) {
      }

      // Checks the tables one by one, in the order they are created, by comparing an expected
      // TableInfo with TableInfo.Companion.read of the live table. The first mismatch returns an
      // invalid result and the remaining tables are not checked. A valid result with no message
      // comes back only after all seven tables match.
      @Override
      public RoomOpenDelegate.ValidationResult onValidateSchema(final SQLiteConnection db) {
        final Map<String, TableInfo.Column> _columnsNetworks = new LinkedHashMap<String, TableInfo.Column>();
        // The flag is NOT NULL and the number after it the column's position in the primary key,
        // or 0 when it is not part of the key. Both must mirror the CREATE TABLE statements:
        // channels, for example, has id at 1 and networkId at 2 for PRIMARY KEY(id, networkId).
        _columnsNetworks.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworks.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworks.put("logoUrl", new TableInfo.Column("logoUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworks.put("orderIndex", new TableInfo.Column("orderIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty, which says the table is expected to have neither foreign keys nor
        // indices. Every table below repeats this.
        final Set _foreignKeysNetworks = new LinkedHashSet<>();
        final Set _indicesNetworks = new LinkedHashSet<>();
        final TableInfo _infoNetworks = new TableInfo("networks", _columnsNetworks, _foreignKeysNetworks, _indicesNetworks);
        // read describes the table as it actually exists on this connection, and that description
        // is what the expected info is compared with.
        final TableInfo _existingNetworks = TableInfo.Companion.read(db, "networks");
        if (!_infoNetworks.equals(_existingNetworks)) {
          // The message names the table and its entity class, then prints the expected and found
          // descriptions one after the other so the differing column can be spotted.
          return new RoomOpenDelegate.ValidationResult(false, "networks(com.quavelio.core.NetworkEntity).\n"
                  + " Expected:\n" + _infoNetworks + "\n"
                  + " Found:\n" + _existingNetworks);
        }
        final Map<String, TableInfo.Column> _columnsChannels = new LinkedHashMap<String, TableInfo.Column>();
        _columnsChannels.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannels.put("networkId", new TableInfo.Column("networkId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannels.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannels.put("logoUrl", new TableInfo.Column("logoUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannels.put("orderIndex", new TableInfo.Column("orderIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannels.put("sourcesJson", new TableInfo.Column("sourcesJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set _foreignKeysChannels = new LinkedHashSet<>();
        final Set _indicesChannels = new LinkedHashSet<>();
        final TableInfo _infoChannels = new TableInfo("channels", _columnsChannels, _foreignKeysChannels, _indicesChannels);
        final TableInfo _existingChannels = TableInfo.Companion.read(db, "channels");
        if (!_infoChannels.equals(_existingChannels)) {
          return new RoomOpenDelegate.ValidationResult(false, "channels(com.quavelio.core.ChannelEntity).\n"
                  + " Expected:\n" + _infoChannels + "\n"
                  + " Found:\n" + _existingChannels);
        }
        final Map<String, TableInfo.Column> _columnsMovies = new LinkedHashMap<String, TableInfo.Column>();
        _columnsMovies.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // categoryId is at position 2 because the key is PRIMARY KEY(id, categoryId), with id at
        // 1.
        _columnsMovies.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovies.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovies.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovies.put("logoUrl", new TableInfo.Column("logoUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovies.put("backdropUrl", new TableInfo.Column("backdropUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovies.put("year", new TableInfo.Column("year", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovies.put("rating", new TableInfo.Column("rating", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovies.put("genre", new TableInfo.Column("genre", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovies.put("orderIndex", new TableInfo.Column("orderIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovies.put("serversJson", new TableInfo.Column("serversJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set _foreignKeysMovies = new LinkedHashSet<>();
        final Set _indicesMovies = new LinkedHashSet<>();
        final TableInfo _infoMovies = new TableInfo("movies", _columnsMovies, _foreignKeysMovies, _indicesMovies);
        final TableInfo _existingMovies = TableInfo.Companion.read(db, "movies");
        if (!_infoMovies.equals(_existingMovies)) {
          return new RoomOpenDelegate.ValidationResult(false, "movies(com.quavelio.core.MovieEntity).\n"
                  + " Expected:\n" + _infoMovies + "\n"
                  + " Found:\n" + _existingMovies);
        }
        final Map<String, TableInfo.Column> _columnsSeries = new LinkedHashMap<String, TableInfo.Column>();
        _columnsSeries.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeries.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeries.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeries.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeries.put("logoUrl", new TableInfo.Column("logoUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeries.put("backdropUrl", new TableInfo.Column("backdropUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeries.put("year", new TableInfo.Column("year", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeries.put("rating", new TableInfo.Column("rating", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeries.put("genre", new TableInfo.Column("genre", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeries.put("orderIndex", new TableInfo.Column("orderIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeries.put("seasonsJson", new TableInfo.Column("seasonsJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set _foreignKeysSeries = new LinkedHashSet<>();
        final Set _indicesSeries = new LinkedHashSet<>();
        final TableInfo _infoSeries = new TableInfo("series", _columnsSeries, _foreignKeysSeries, _indicesSeries);
        final TableInfo _existingSeries = TableInfo.Companion.read(db, "series");
        if (!_infoSeries.equals(_existingSeries)) {
          return new RoomOpenDelegate.ValidationResult(false, "series(com.quavelio.core.SeriesEntity).\n"
                  + " Expected:\n" + _infoSeries + "\n"
                  + " Found:\n" + _existingSeries);
        }
        final Map<String, TableInfo.Column> _columnsCategories = new LinkedHashMap<String, TableInfo.Column>();
        _columnsCategories.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("orderIndex", new TableInfo.Column("orderIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // type is put last in the map but still sits at key position 2. The position follows
        // PRIMARY KEY(id, type), not the order in which columns are listed.
        _columnsCategories.put("type", new TableInfo.Column("type", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final Set _foreignKeysCategories = new LinkedHashSet<>();
        final Set _indicesCategories = new LinkedHashSet<>();
        final TableInfo _infoCategories = new TableInfo("categories", _columnsCategories, _foreignKeysCategories, _indicesCategories);
        final TableInfo _existingCategories = TableInfo.Companion.read(db, "categories");
        if (!_infoCategories.equals(_existingCategories)) {
          return new RoomOpenDelegate.ValidationResult(false, "categories(com.quavelio.core.CategoryEntity).\n"
                  + " Expected:\n" + _infoCategories + "\n"
                  + " Found:\n" + _existingCategories);
        }
        final Map<String, TableInfo.Column> _columnsMatches = new LinkedHashMap<String, TableInfo.Column>();
        _columnsMatches.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatches.put("homeTeam", new TableInfo.Column("homeTeam", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatches.put("awayTeam", new TableInfo.Column("awayTeam", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatches.put("homeLogo", new TableInfo.Column("homeLogo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatches.put("awayLogo", new TableInfo.Column("awayLogo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatches.put("matchTime", new TableInfo.Column("matchTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatches.put("competition", new TableInfo.Column("competition", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatches.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatches.put("homeScore", new TableInfo.Column("homeScore", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatches.put("awayScore", new TableInfo.Column("awayScore", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatches.put("jsonChannels", new TableInfo.Column("jsonChannels", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // isTomorrow is stored as INTEGER NOT NULL, like orderIndex, so both must be present on
        // every row.
        _columnsMatches.put("isTomorrow", new TableInfo.Column("isTomorrow", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatches.put("orderIndex", new TableInfo.Column("orderIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set _foreignKeysMatches = new LinkedHashSet<>();
        final Set _indicesMatches = new LinkedHashSet<>();
        final TableInfo _infoMatches = new TableInfo("matches", _columnsMatches, _foreignKeysMatches, _indicesMatches);
        final TableInfo _existingMatches = TableInfo.Companion.read(db, "matches");
        if (!_infoMatches.equals(_existingMatches)) {
          return new RoomOpenDelegate.ValidationResult(false, "matches(com.quavelio.core.MatchEntity).\n"
                  + " Expected:\n" + _infoMatches + "\n"
                  + " Found:\n" + _existingMatches);
        }
        final Map<String, TableInfo.Column> _columnsCatalogSyncState = new LinkedHashMap<String, TableInfo.Column>();
        _columnsCatalogSyncState.put("section", new TableInfo.Column("section", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // false marks version as nullable, matching its CREATE definition without NOT NULL.
        // Setting true here would make every existing table fail validation.
        _columnsCatalogSyncState.put("version", new TableInfo.Column("version", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogSyncState.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set _foreignKeysCatalogSyncState = new LinkedHashSet<>();
        final Set _indicesCatalogSyncState = new LinkedHashSet<>();
        final TableInfo _infoCatalogSyncState = new TableInfo("catalog_sync_state", _columnsCatalogSyncState, _foreignKeysCatalogSyncState, _indicesCatalogSyncState);
        final TableInfo _existingCatalogSyncState = TableInfo.Companion.read(db, "catalog_sync_state");
        if (!_infoCatalogSyncState.equals(_existingCatalogSyncState)) {
          return new RoomOpenDelegate.ValidationResult(false, "catalog_sync_state(com.quavelio.core.CatalogSyncState).\n"
                  + " Expected:\n" + _infoCatalogSyncState + "\n"
                  + " Found:\n" + _existingCatalogSyncState);
        }
        // The result is valid only when none of the seven earlier comparisons returned.
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty, so the tracker watches only the seven plain tables listed, with no
    // shadow tables and no views.
    final Map<String, String> _shadowTablesMap = new LinkedHashMap<String, String>();
    final Map<String, Set<String>> _viewTables = new LinkedHashMap<String, Set<String>>();
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "networks","channels","movies","series","categories","matches","catalog_sync_state");
  }

  @Override
  public void clearAllTables() {
    // Deletes rows from the seven entity tables only. room_master_table is not in the list, so the
    // stored identity hash survives a clear.
    super.performClear(false, "networks","channels","movies","series","categories","matches","catalog_sync_state");
  }

  @Override
  protected Map<KClass<?>, List<KClass<?>>> getRequiredTypeConverterClasses() {
    final Map<KClass<?>, List<KClass<?>>> _typeConvertersMap = new LinkedHashMap<KClass<?>, List<KClass<?>>>();
    // Lists, for LiaDao, the type converter classes that LiaDao_Impl reports it needs. The map has
    // exactly one entry because there is only this one DAO.
    _typeConvertersMap.put(JvmClassMappingKt.getKotlinClass(LiaDao.class), LiaDao_Impl.Companion.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<KClass<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecClasses() {
    // The set is empty: there are no auto-migration spec classes to supply.
    final Set<KClass<? extends AutoMigrationSpec>> _autoMixedClasses = new LinkedHashSet<KClass<? extends AutoMigrationSpec>>();
    return _autoMixedClasses;
  }

  @Override
  public List<Migration> createAutoMigrations(
      Map<KClass<? extends AutoMigrationSpec>, ? extends AutoMigrationSpec> autoMigrationSpecs) {
    // The list is empty, so there are no automatic migrations between schema versions.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public LiaDao dao() {
    // Each call returns the same instance. Kotlin's lazy is synchronized by default, so concurrent
    // first calls still build only one LiaDao_Impl.
    return _liaDao.getValue();
  }

  // Takes the database as an explicit argument so the lazy field initializer can pass this to it.
  private static LiaDao_Impl newLiaDao(LiaDatabase_Impl database) {
    return new LiaDao_Impl(database);
  }
}
