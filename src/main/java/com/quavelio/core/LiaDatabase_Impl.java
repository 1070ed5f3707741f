package com.quavelio.core;

import androidx.room.InvalidationTracker;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.Closeables;
import unnamed.CollectionsKt;
import unnamed.DbConnection;
import unnamed.DbStatement;
import unnamed.LazyValue;
import unnamed.MutableListBuilder;
import unnamed.OpenDelegate;
import unnamed.SchemaMigration;
import unnamed.SqlExec;
import unnamed.StringPrefixKt;
import unnamed.SynchronizedLazy;
import unnamed.TableSchema;
import unnamed.TypeRef;
import unnamed.TypeRefs;

@SuppressWarnings({"unchecked", "deprecation", "this-escape"})
public final class LiaDatabase_Impl extends LiaDatabase {
  public static final int $stable = 8;

  // The DAO is created lazily on first access
  private final LazyValue<LiaDao> _liaDao = new SynchronizedLazy<>(() -> newLiaDao(this));

  @Override
  public OpenDelegate createOpenDelegate() {
    // Schema version 3 with two hashes. The first must equal the identity_hash that
    // createAllTables writes into room_master_table, so a schema change updates both together.
    return new OpenDelegate(3, "d9f0a3ddc28e3274ffea6dae1c2a4ac7", "7cff119495da33625792965ebc29d2f8") {
      @Override
      public void createAllTables(final DbConnection db) {
        SqlExec.execute("CREATE TABLE IF NOT EXISTS `networks` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `logoUrl` TEXT NOT NULL, `orderIndex` INTEGER NOT NULL, PRIMARY KEY(`id`))", db);
        // Channels are keyed by the pair (id, networkId), so the same channel id can appear once
        // per network.
        SqlExec.execute("CREATE TABLE IF NOT EXISTS `channels` (`id` TEXT NOT NULL, `networkId` TEXT NOT NULL, `name` TEXT NOT NULL, `logoUrl` TEXT NOT NULL, `orderIndex` INTEGER NOT NULL, `sourcesJson` TEXT NOT NULL, PRIMARY KEY(`id`, `networkId`))", db);
        // Movies and series are keyed by (id, categoryId), so one title can appear in several
        // categories as separate rows.
        SqlExec.execute("CREATE TABLE IF NOT EXISTS `movies` (`id` TEXT NOT NULL, `categoryId` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `logoUrl` TEXT NOT NULL, `backdropUrl` TEXT NOT NULL, `year` TEXT NOT NULL, `rating` TEXT NOT NULL, `genre` TEXT NOT NULL, `orderIndex` INTEGER NOT NULL, `serversJson` TEXT NOT NULL, PRIMARY KEY(`id`, `categoryId`))", db);
        SqlExec.execute("CREATE TABLE IF NOT EXISTS `series` (`id` TEXT NOT NULL, `categoryId` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `logoUrl` TEXT NOT NULL, `backdropUrl` TEXT NOT NULL, `year` TEXT NOT NULL, `rating` TEXT NOT NULL, `genre` TEXT NOT NULL, `orderIndex` INTEGER NOT NULL, `seasonsJson` TEXT NOT NULL, PRIMARY KEY(`id`, `categoryId`))", db);
        // Categories are keyed by (id, type), so one id can be reused across types.
        SqlExec.execute("CREATE TABLE IF NOT EXISTS `categories` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `orderIndex` INTEGER NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`id`, `type`))", db);
        SqlExec.execute("CREATE TABLE IF NOT EXISTS `matches` (`id` TEXT NOT NULL, `homeTeam` TEXT NOT NULL, `awayTeam` TEXT NOT NULL, `homeLogo` TEXT NOT NULL, `awayLogo` TEXT NOT NULL, `matchTime` TEXT NOT NULL, `competition` TEXT NOT NULL, `status` TEXT NOT NULL, `homeScore` TEXT NOT NULL, `awayScore` TEXT NOT NULL, `jsonChannels` TEXT NOT NULL, `isTomorrow` INTEGER NOT NULL, `orderIndex` INTEGER NOT NULL, PRIMARY KEY(`id`))", db);
        // version is the only nullable column in the schema, and the validation below expects it
        // to be nullable.
        SqlExec.execute("CREATE TABLE IF NOT EXISTS `catalog_sync_state` (`section` TEXT NOT NULL, `version` INTEGER, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`section`))", db);
        SqlExec.execute("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)", db);
        // Keeps one row with a fixed id, replaced on every create, holding the hash that is
        // checked when the file is opened.
        SqlExec.execute("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd9f0a3ddc28e3274ffea6dae1c2a4ac7')", db);
      }

      @Override
      public void dropAllTables(final DbConnection db) {
        // room_master_table is not dropped here; createAllTables replaces its row through INSERT
        // OR REPLACE.
        SqlExec.execute("DROP TABLE IF EXISTS `networks`", db);
        SqlExec.execute("DROP TABLE IF EXISTS `channels`", db);
        SqlExec.execute("DROP TABLE IF EXISTS `movies`", db);
        SqlExec.execute("DROP TABLE IF EXISTS `series`", db);
        SqlExec.execute("DROP TABLE IF EXISTS `categories`", db);
        SqlExec.execute("DROP TABLE IF EXISTS `matches`", db);
        SqlExec.execute("DROP TABLE IF EXISTS `catalog_sync_state`", db);
      }

      @Override
      public void onCreate(final DbConnection db) {
      }

      @Override
      public void onOpen(final DbConnection db) {
        // Runs on every open to set up change tracking for this connection.
        LiaDatabase_Impl.this.internalInitInvalidationTracker(db);
      }

      @Override
      public void onPreMigrate(final DbConnection db) {
        // Drop leftover FTS content sync triggers before migrating
        final MutableListBuilder _existingTriggers = CollectionsKt.createListBuilder();
        // Trigger names are collected and the statement is closed before any DROP runs, so
        // sqlite_master is not changed while it is still being stepped.
        DbStatement cursor = db.prepare("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
          while (cursor.step()) {
            _existingTriggers.add(cursor.getText(0));
          }
        } catch (Throwable error) {
          // On failure the statement is closed with the error and that same error is rethrown. The
          // normal path closes it below with null.
          try {
            throw error;
          } finally {
            Closeables.closeFinally(cursor, error);
          }
        }
        Closeables.closeFinally(cursor, null);

        for (Object _trigger : CollectionsKt.build(_existingTriggers)) {
          String _triggerName = (String) _trigger;
          // Only triggers with this prefix are dropped; any other trigger in the file is left in
          // place.
          if (StringPrefixKt.startsWith(_triggerName, "room_fts_content_sync_", false)) {
            SqlExec.execute("DROP TRIGGER IF EXISTS " + _triggerName, db);
          }
        }
      }

      @Override
      public void onPostMigrate(final DbConnection db) {
      }

      @Override
      public OpenDelegate.ValidationResult onValidateSchema(final DbConnection db) {
        final Map<String, TableSchema.Column> _columnsNetworks = new LinkedHashMap<String, TableSchema.Column>();
        // The first argument is the column's position in the primary key, or 0 when it is not part
        // of the key. The last flag is NOT NULL. Both must mirror the CREATE TABLE statements:
        // channels, for example, has id at 1 and networkId at 2 for PRIMARY KEY(id, networkId).
        _columnsNetworks.put("id", new TableSchema.Column(1, 1, "id", "TEXT", null, true));
        _columnsNetworks.put("name", new TableSchema.Column(0, 1, "name", "TEXT", null, true));
        _columnsNetworks.put("logoUrl", new TableSchema.Column(0, 1, "logoUrl", "TEXT", null, true));
        _columnsNetworks.put("orderIndex", new TableSchema.Column(0, 1, "orderIndex", "INTEGER", null, true));
        // No foreign keys or indices are declared for any table, so these sets stay empty.
        final Set _foreignKeysNetworks = new LinkedHashSet<>();
        final Set _indicesNetworks = new LinkedHashSet<>();
        final TableSchema _infoNetworks = new TableSchema("networks", _columnsNetworks, _foreignKeysNetworks, _indicesNetworks);
        final TableSchema _existingNetworks = TableSchema.Reader.read("networks", db);
        if (!_infoNetworks.equals(_existingNetworks)) {
          return new OpenDelegate.ValidationResult("networks(com.quavelio.core.NetworkEntity).\n"
                  + " Expected:\n" + _infoNetworks + "\n"
                  + " Found:\n" + _existingNetworks, false);
        }
        final Map<String, TableSchema.Column> _columnsChannels = new LinkedHashMap<String, TableSchema.Column>();
        _columnsChannels.put("id", new TableSchema.Column(1, 1, "id", "TEXT", null, true));
        _columnsChannels.put("networkId", new TableSchema.Column(2, 1, "networkId", "TEXT", null, true));
        _columnsChannels.put("name", new TableSchema.Column(0, 1, "name", "TEXT", null, true));
        _columnsChannels.put("logoUrl", new TableSchema.Column(0, 1, "logoUrl", "TEXT", null, true));
        _columnsChannels.put("orderIndex", new TableSchema.Column(0, 1, "orderIndex", "INTEGER", null, true));
        _columnsChannels.put("sourcesJson", new TableSchema.Column(0, 1, "sourcesJson", "TEXT", null, true));
        final Set _foreignKeysChannels = new LinkedHashSet<>();
        final Set _indicesChannels = new LinkedHashSet<>();
        final TableSchema _infoChannels = new TableSchema("channels", _columnsChannels, _foreignKeysChannels, _indicesChannels);
        final TableSchema _existingChannels = TableSchema.Reader.read("channels", db);
        if (!_infoChannels.equals(_existingChannels)) {
          return new OpenDelegate.ValidationResult("channels(com.quavelio.core.ChannelEntity).\n"
                  + " Expected:\n" + _infoChannels + "\n"
                  + " Found:\n" + _existingChannels, false);
        }
        final Map<String, TableSchema.Column> _columnsMovies = new LinkedHashMap<String, TableSchema.Column>();
        _columnsMovies.put("id", new TableSchema.Column(1, 1, "id", "TEXT", null, true));
        _columnsMovies.put("categoryId", new TableSchema.Column(2, 1, "categoryId", "TEXT", null, true));
        _columnsMovies.put("title", new TableSchema.Column(0, 1, "title", "TEXT", null, true));
        _columnsMovies.put("description", new TableSchema.Column(0, 1, "description", "TEXT", null, true));
        _columnsMovies.put("logoUrl", new TableSchema.Column(0, 1, "logoUrl", "TEXT", null, true));
        _columnsMovies.put("backdropUrl", new TableSchema.Column(0, 1, "backdropUrl", "TEXT", null, true));
        _columnsMovies.put("year", new TableSchema.Column(0, 1, "year", "TEXT", null, true));
        _columnsMovies.put("rating", new TableSchema.Column(0, 1, "rating", "TEXT", null, true));
        _columnsMovies.put("genre", new TableSchema.Column(0, 1, "genre", "TEXT", null, true));
        _columnsMovies.put("orderIndex", new TableSchema.Column(0, 1, "orderIndex", "INTEGER", null, true));
        _columnsMovies.put("serversJson", new TableSchema.Column(0, 1, "serversJson", "TEXT", null, true));
        final Set _foreignKeysMovies = new LinkedHashSet<>();
        final Set _indicesMovies = new LinkedHashSet<>();
        final TableSchema _infoMovies = new TableSchema("movies", _columnsMovies, _foreignKeysMovies, _indicesMovies);
        final TableSchema _existingMovies = TableSchema.Reader.read("movies", db);
        if (!_infoMovies.equals(_existingMovies)) {
          return new OpenDelegate.ValidationResult("movies(com.quavelio.core.MovieEntity).\n"
                  + " Expected:\n" + _infoMovies + "\n"
                  + " Found:\n" + _existingMovies, false);
        }
        final Map<String, TableSchema.Column> _columnsSeries = new LinkedHashMap<String, TableSchema.Column>();
        _columnsSeries.put("id", new TableSchema.Column(1, 1, "id", "TEXT", null, true));
        _columnsSeries.put("categoryId", new TableSchema.Column(2, 1, "categoryId", "TEXT", null, true));
        _columnsSeries.put("title", new TableSchema.Column(0, 1, "title", "TEXT", null, true));
        _columnsSeries.put("description", new TableSchema.Column(0, 1, "description", "TEXT", null, true));
        _columnsSeries.put("logoUrl", new TableSchema.Column(0, 1, "logoUrl", "TEXT", null, true));
        _columnsSeries.put("backdropUrl", new TableSchema.Column(0, 1, "backdropUrl", "TEXT", null, true));
        _columnsSeries.put("year", new TableSchema.Column(0, 1, "year", "TEXT", null, true));
        _columnsSeries.put("rating", new TableSchema.Column(0, 1, "rating", "TEXT", null, true));
        _columnsSeries.put("genre", new TableSchema.Column(0, 1, "genre", "TEXT", null, true));
        _columnsSeries.put("orderIndex", new TableSchema.Column(0, 1, "orderIndex", "INTEGER", null, true));
        _columnsSeries.put("seasonsJson", new TableSchema.Column(0, 1, "seasonsJson", "TEXT", null, true));
        final Set _foreignKeysSeries = new LinkedHashSet<>();
        final Set _indicesSeries = new LinkedHashSet<>();
        final TableSchema _infoSeries = new TableSchema("series", _columnsSeries, _foreignKeysSeries, _indicesSeries);
        final TableSchema _existingSeries = TableSchema.Reader.read("series", db);
        if (!_infoSeries.equals(_existingSeries)) {
          return new OpenDelegate.ValidationResult("series(com.quavelio.core.SeriesEntity).\n"
                  + " Expected:\n" + _infoSeries + "\n"
                  + " Found:\n" + _existingSeries, false);
        }
        final Map<String, TableSchema.Column> _columnsCategories = new LinkedHashMap<String, TableSchema.Column>();
        _columnsCategories.put("id", new TableSchema.Column(1, 1, "id", "TEXT", null, true));
        _columnsCategories.put("name", new TableSchema.Column(0, 1, "name", "TEXT", null, true));
        _columnsCategories.put("orderIndex", new TableSchema.Column(0, 1, "orderIndex", "INTEGER", null, true));
        // type is at key position 2 although it is the last column, matching PRIMARY KEY(id,
        // type).
        _columnsCategories.put("type", new TableSchema.Column(2, 1, "type", "TEXT", null, true));
        final Set _foreignKeysCategories = new LinkedHashSet<>();
        final Set _indicesCategories = new LinkedHashSet<>();
        final TableSchema _infoCategories = new TableSchema("categories", _columnsCategories, _foreignKeysCategories, _indicesCategories);
        final TableSchema _existingCategories = TableSchema.Reader.read("categories", db);
        if (!_infoCategories.equals(_existingCategories)) {
          return new OpenDelegate.ValidationResult("categories(com.quavelio.core.CategoryEntity).\n"
                  + " Expected:\n" + _infoCategories + "\n"
                  + " Found:\n" + _existingCategories, false);
        }
        final Map<String, TableSchema.Column> _columnsMatches = new LinkedHashMap<String, TableSchema.Column>();
        _columnsMatches.put("id", new TableSchema.Column(1, 1, "id", "TEXT", null, true));
        _columnsMatches.put("homeTeam", new TableSchema.Column(0, 1, "homeTeam", "TEXT", null, true));
        _columnsMatches.put("awayTeam", new TableSchema.Column(0, 1, "awayTeam", "TEXT", null, true));
        _columnsMatches.put("homeLogo", new TableSchema.Column(0, 1, "homeLogo", "TEXT", null, true));
        _columnsMatches.put("awayLogo", new TableSchema.Column(0, 1, "awayLogo", "TEXT", null, true));
        _columnsMatches.put("matchTime", new TableSchema.Column(0, 1, "matchTime", "TEXT", null, true));
        _columnsMatches.put("competition", new TableSchema.Column(0, 1, "competition", "TEXT", null, true));
        _columnsMatches.put("status", new TableSchema.Column(0, 1, "status", "TEXT", null, true));
        _columnsMatches.put("homeScore", new TableSchema.Column(0, 1, "homeScore", "TEXT", null, true));
        _columnsMatches.put("awayScore", new TableSchema.Column(0, 1, "awayScore", "TEXT", null, true));
        _columnsMatches.put("jsonChannels", new TableSchema.Column(0, 1, "jsonChannels", "TEXT", null, true));
        _columnsMatches.put("isTomorrow", new TableSchema.Column(0, 1, "isTomorrow", "INTEGER", null, true));
        _columnsMatches.put("orderIndex", new TableSchema.Column(0, 1, "orderIndex", "INTEGER", null, true));
        final Set _foreignKeysMatches = new LinkedHashSet<>();
        final Set _indicesMatches = new LinkedHashSet<>();
        final TableSchema _infoMatches = new TableSchema("matches", _columnsMatches, _foreignKeysMatches, _indicesMatches);
        final TableSchema _existingMatches = TableSchema.Reader.read("matches", db);
        if (!_infoMatches.equals(_existingMatches)) {
          return new OpenDelegate.ValidationResult("matches(com.quavelio.core.MatchEntity).\n"
                  + " Expected:\n" + _infoMatches + "\n"
                  + " Found:\n" + _existingMatches, false);
        }
        final Map<String, TableSchema.Column> _columnsCatalogSyncState = new LinkedHashMap<String, TableSchema.Column>();
        _columnsCatalogSyncState.put("section", new TableSchema.Column(1, 1, "section", "TEXT", null, true));
        // The false flag matches version having no NOT NULL in its CREATE TABLE.
        _columnsCatalogSyncState.put("version", new TableSchema.Column(0, 1, "version", "INTEGER", null, false));
        _columnsCatalogSyncState.put("updatedAt", new TableSchema.Column(0, 1, "updatedAt", "INTEGER", null, true));
        final Set _foreignKeysCatalogSyncState = new LinkedHashSet<>();
        final Set _indicesCatalogSyncState = new LinkedHashSet<>();
        final TableSchema _infoCatalogSyncState = new TableSchema("catalog_sync_state", _columnsCatalogSyncState, _foreignKeysCatalogSyncState, _indicesCatalogSyncState);
        final TableSchema _existingCatalogSyncState = TableSchema.Reader.read("catalog_sync_state", db);
        if (!_infoCatalogSyncState.equals(_existingCatalogSyncState)) {
          return new OpenDelegate.ValidationResult("catalog_sync_state(com.quavelio.core.CatalogSyncState).\n"
                  + " Expected:\n" + _infoCatalogSyncState + "\n"
                  + " Found:\n" + _existingCatalogSyncState, false);
        }
        // Reached only when all seven tables match.
        return new OpenDelegate.ValidationResult(null, true);
      }
    };
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final Map<String, String> _shadowTablesMap = new LinkedHashMap<String, String>();
    final Map<String, Set<String>> _viewTables = new LinkedHashMap<String, Set<String>>();
    // There are no shadow tables or views; observers can watch only these seven names.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "networks","channels","movies","series","categories","matches","catalog_sync_state");
  }

  @Override
  public void clearAllTables() {
    // room_master_table is not in this list, so the identity hash survives a clear.
    super.performClear(false, "networks","channels","movies","series","categories","matches","catalog_sync_state");
  }

  @Override
  public Map<TypeRef<?>, List<TypeRef<?>>> getRequiredTypeConverterClasses() {
    final Map<TypeRef<?>, List<TypeRef<?>>> _typeConvertersMap = new LinkedHashMap<TypeRef<?>, List<TypeRef<?>>>();
    // Only the DAO declares converters, and their list comes from its implementation.
    _typeConvertersMap.put(TypeRefs.of(LiaDao.class), LiaDao_Impl.Companion.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<TypeRef<Object>> getRequiredAutoMigrationSpecClasses() {
    final Set<TypeRef<Object>> _autoMixedClasses = new LinkedHashSet<TypeRef<Object>>();
    // Empty: no auto-migration specs are declared.
    return _autoMixedClasses;
  }

  @Override
  public List<SchemaMigration> createAutoMigrations(
      Map<TypeRef<Object>, Object> autoMigrationSpecs) {
    // Empty: no auto-migrations are generated for this schema.
    final List<SchemaMigration> _autoMigrations = new ArrayList<SchemaMigration>();
    return _autoMigrations;
  }

  @Override
  public LiaDao dao() {
    // Returns the instance held by the lazy field instead of building a new DAO on every call.
    return _liaDao.getValue();
  }

  private static LiaDao_Impl newLiaDao(LiaDatabase_Impl database) {
    return new LiaDao_Impl(database);
  }
}
