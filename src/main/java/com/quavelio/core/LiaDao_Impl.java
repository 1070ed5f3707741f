/*
 * Keeps a local catalog of networks, channels, movies, series, categories, matches and per-section
 * sync state in the SQL database held in __db, and reads it back as entity objects. Each write
 * hands DBUtil.performSuspending a lambda that either inserts through one of the seven adapters built in the
 * constructor or runs a DELETE, and passes the trailing flags false, true. One-shot reads use the
 * same DBUtil.performSuspending call with the flags true, false and the caller's continuation. The methods returning
 * Flow instead pass FlowUtil.createFlow the database, the table they read and a lambda. Every lambda prepares an
 * SQLiteStatement statement on the SQLiteConnection connection, binds 1-based arguments, maps rows into entities and closes
 * the statement in a finally block.
 */
package com.quavelio.core;

import java.util.ArrayList;
import java.util.List;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements LiaDao over the database given to the constructor; every field is final and set once
 * there, and no method reassigns any of them, so all calls share the same adapters.
 */
@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class LiaDao_Impl implements LiaDao {
    // Static holder for getRequiredConverters; it is the only instance of Companion, because
    // Companion's constructor is private.
    public static final Companion Companion = new Companion();

    // Database every method works against; it is only passed on to DBUtil.performSuspending or FlowUtil.createFlow and is never
    // queried directly in this class.
    private final RoomDatabase __db;

    // Writes NetworkEntity rows with the INSERT OR REPLACE and bind order defined in
    // LiaDao_Impl$1; used only by insertNetworks.
    private final EntityInsertAdapter<NetworkEntity> __insertAdapterOfNetworkEntity;

    // Writes ChannelEntity rows as defined in LiaDao_Impl$2; used only by insertChannels.
    private final EntityInsertAdapter<ChannelEntity> __insertAdapterOfChannelEntity;

    // Writes MovieEntity rows as defined in LiaDao_Impl$3; used only by insertMovies.
    private final EntityInsertAdapter<MovieEntity> __insertAdapterOfMovieEntity;

    // Writes SeriesEntity rows as defined in LiaDao_Impl$4; used only by insertSeries.
    private final EntityInsertAdapter<SeriesEntity> __insertAdapterOfSeriesEntity;

    // Writes CategoryEntity rows as defined in LiaDao_Impl$5; used only by insertCategories.
    private final EntityInsertAdapter<CategoryEntity> __insertAdapterOfCategoryEntity;

    // Writes MatchEntity rows as defined in LiaDao_Impl$6; used only by insertMatches.
    private final EntityInsertAdapter<MatchEntity> __insertAdapterOfMatchEntity;

    // Writes a single CatalogSyncState row as defined in LiaDao_Impl$7; used only by
    // insertSyncState.
    private final EntityInsertAdapter<CatalogSyncState> __insertAdapterOfCatalogSyncState;

    // Stores the database and creates the seven adapters, which take no arguments because each
    // carries its own SQL text and bind order; no statement is prepared in this constructor.
    public LiaDao_Impl(RoomDatabase __db) {
        super();
        this.__db = __db;
        this.__insertAdapterOfNetworkEntity = new LiaDao_Impl$1();
        this.__insertAdapterOfChannelEntity = new LiaDao_Impl$2();
        this.__insertAdapterOfMovieEntity = new LiaDao_Impl$3();
        this.__insertAdapterOfSeriesEntity = new LiaDao_Impl$4();
        this.__insertAdapterOfCategoryEntity = new LiaDao_Impl$5();
        this.__insertAdapterOfMatchEntity = new LiaDao_Impl$6();
        this.__insertAdapterOfCatalogSyncState = new LiaDao_Impl$7();
    }

    // Inserts the whole list through the network adapter inside one DBUtil.performSuspending call. Because the
    // adapter's SQL is INSERT OR REPLACE, a network that conflicts with an existing row replaces
    // it, and rows missing from the list are left in place; call clearNetworks first when the list
    // should become the full contents of the table.
    @Override
    public Object insertNetworks(final List<NetworkEntity> networks, final Continuation<? super Unit> $completion) {
        // The lambda's Unit.INSTANCE result is not used by this method; what matters is whether DBUtil.performSuspending
        // finished or suspended.
        final Object _outcome = DBUtil.performSuspending(__db, false, true, (Function1<SQLiteConnection, Unit>) _connection -> {
            __insertAdapterOfNetworkEntity.insert(_connection, networks);
            return Unit.INSTANCE;
        }, $completion);
        // DBUtil.performSuspending hands back IntrinsicsKt.getCOROUTINE_SUSPENDED() when the work has not finished yet; that marker
        // must be returned untouched so the caller's coroutine is resumed later, and any other
        // outcome is replaced by Unit.INSTANCE below.
        if (_outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return _outcome;
        }
        return Unit.INSTANCE;
    }

    // Same flow as insertNetworks for channels: conflicting rows are replaced, other rows of the
    // table stay, and the suspension marker from DBUtil.performSuspending is passed back as is.
    @Override
    public Object insertChannels(final List<ChannelEntity> channels, final Continuation<? super Unit> $completion) {
        // The channels list is captured by the lambda, so it is read when DBUtil.performSuspending runs the lambda,
        // not when this method is entered.
        final Object _outcome = DBUtil.performSuspending(__db, false, true, (Function1<SQLiteConnection, Unit>) _connection -> {
            __insertAdapterOfChannelEntity.insert(_connection, channels);
            return Unit.INSTANCE;
        }, $completion);
        if (_outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return _outcome;
        }
        return Unit.INSTANCE;
    }

    // Inserts movies through the movie adapter with the write flags false, true; a movie whose key
    // already exists is overwritten with every column of the new object, not merged.
    @Override
    public Object insertMovies(final List<MovieEntity> movies, final Continuation<? super Unit> $completion) {
        final Object _outcome = DBUtil.performSuspending(__db, false, true, (Function1<SQLiteConnection, Unit>) _connection -> {
            __insertAdapterOfMovieEntity.insert(_connection, movies);
            return Unit.INSTANCE;
        }, $completion);
        if (_outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return _outcome;
        }
        return Unit.INSTANCE;
    }

    // Inserts series with the same replace rule as insertMovies; series and movies live in
    // separate tables, so an id used in both does not collide.
    @Override
    public Object insertSeries(final List<SeriesEntity> series, final Continuation<? super Unit> $completion) {
        final Object _outcome = DBUtil.performSuspending(__db, false, true, (Function1<SQLiteConnection, Unit>) _connection -> {
            __insertAdapterOfSeriesEntity.insert(_connection, series);
            return Unit.INSTANCE;
        }, $completion);
        if (_outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return _outcome;
        }
        return Unit.INSTANCE;
    }

    // Inserts categories of any type in one call; the type travels inside each CategoryEntity, so
    // one list can mix types, and clearCategoriesByType is the way to drop a single type before
    // reinserting it.
    @Override
    public Object insertCategories(final List<CategoryEntity> categories,
            final Continuation<? super Unit> $completion) {
        final Object _outcome = DBUtil.performSuspending(__db, false, true, (Function1<SQLiteConnection, Unit>) _connection -> {
            __insertAdapterOfCategoryEntity.insert(_connection, categories);
            return Unit.INSTANCE;
        }, $completion);
        if (_outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return _outcome;
        }
        return Unit.INSTANCE;
    }

    // Inserts matches; the adapter turns isTomorrow into 1 or 0 before binding, so the value read
    // back is true or false again.
    @Override
    public Object insertMatches(final List<MatchEntity> matches, final Continuation<? super Unit> $completion) {
        final Object _outcome = DBUtil.performSuspending(__db, false, true, (Function1<SQLiteConnection, Unit>) _connection -> {
            __insertAdapterOfMatchEntity.insert(_connection, matches);
            return Unit.INSTANCE;
        }, $completion);
        if (_outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return _outcome;
        }
        return Unit.INSTANCE;
    }

    // Takes one CatalogSyncState rather than a list; writing a state for a section that already
    // has one replaces that row under INSERT OR REPLACE.
    @Override
    public Object insertSyncState(final CatalogSyncState state, final Continuation<? super Unit> $completion) {
        final Object _outcome = DBUtil.performSuspending(__db, false, true, (Function1<SQLiteConnection, Unit>) _connection -> {
            __insertAdapterOfCatalogSyncState.insert(_connection, state);
            return Unit.INSTANCE;
        }, $completion);
        if (_outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return _outcome;
        }
        return Unit.INSTANCE;
    }

    // Reads every network ordered by orderIndex into a fresh list; an empty table yields an empty
    // list, never null, and networks with equal orderIndex come back in whatever order the
    // database returns.
    @Override
    public Object getAllNetworks(final Continuation<? super List<NetworkEntity>> $completion) {
        final String _sql = "SELECT * FROM networks ORDER BY orderIndex";
        // Reads pass true, false to DBUtil.performSuspending, the reverse of the flags every write in this class
        // passes.
        return DBUtil.performSuspending(__db, true, false, (Function1<SQLiteConnection, List<NetworkEntity>>) _connection -> {
            // A new statement is prepared on each call and closed in the finally below, even when
            // a column lookup or a row read throws.
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                // Column positions are looked up by name once, before the row loop, so the per-row
                // reads use plain indexes and do not depend on where each column sits in SELECT *.
                final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
                final int _columnIndexOfLogoUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "logoUrl");
                final int _columnIndexOfOrderIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderIndex");
                final List<NetworkEntity> _result = new ArrayList<NetworkEntity>();
                // Each true from step moves to the next row; the first false ends the loop, so zero
                // rows leaves _result empty.
                while (_stmt.step()) {
                    final NetworkEntity _item;
                    final String _tmpId;
                    _tmpId = _stmt.getText(_columnIndexOfId);
                    final String _tmpName;
                    _tmpName = _stmt.getText(_columnIndexOfName);
                    final String _tmpLogoUrl;
                    _tmpLogoUrl = _stmt.getText(_columnIndexOfLogoUrl);
                    final int _tmpOrderIndex;
                    // orderIndex is read as a long and narrowed to int; a stored value of
                    // 2147483648 would wrap to -2147483648.
                    _tmpOrderIndex = (int) (_stmt.getLong(_columnIndexOfOrderIndex));
                    _item = new NetworkEntity(_tmpId,_tmpName,_tmpLogoUrl,_tmpOrderIndex);
                    _result.add(_item);
                }
                return _result;
            } finally {
                _stmt.close();
            }
        }, $completion);
    }

    // Builds a Flow with FlowUtil.createFlow instead of running the query now; the lambda repeats the row mapping
    // of getAllNetworks, so a change to one mapping has to be copied to the other.
    @Override
    public Flow<List<NetworkEntity>> getAllNetworksFlow() {
        final String _sql = "SELECT * FROM networks ORDER BY orderIndex";
        // The table array names networks, the one table this SELECT reads; keep it in step with
        // the FROM clause if the query is widened.
        return (Flow<List<NetworkEntity>>) (Flow) FlowUtil.createFlow(__db, false, new String[] {"networks"}, (Function1<SQLiteConnection, List<NetworkEntity>>) _connection -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
                final int _columnIndexOfLogoUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "logoUrl");
                final int _columnIndexOfOrderIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderIndex");
                final List<NetworkEntity> _result = new ArrayList<NetworkEntity>();
                while (_stmt.step()) {
                    final NetworkEntity _item;
                    final String _tmpId;
                    _tmpId = _stmt.getText(_columnIndexOfId);
                    final String _tmpName;
                    _tmpName = _stmt.getText(_columnIndexOfName);
                    final String _tmpLogoUrl;
                    _tmpLogoUrl = _stmt.getText(_columnIndexOfLogoUrl);
                    final int _tmpOrderIndex;
                    _tmpOrderIndex = (int) (_stmt.getLong(_columnIndexOfOrderIndex));
                    _item = new NetworkEntity(_tmpId,_tmpName,_tmpLogoUrl,_tmpOrderIndex);
                    _result.add(_item);
                }
                return _result;
            } finally {
                _stmt.close();
            }
        });
    }

    // Returns the first network whose id equals the argument, or null when none does; an empty or
    // unknown id simply gives null rather than an error.
    @Override
    public Object getNetworkById(final String id, final Continuation<? super NetworkEntity> $completion) {
        final String _sql = "SELECT * FROM networks WHERE id = ?";
        return DBUtil.performSuspending(__db, true, false, (Function1<SQLiteConnection, NetworkEntity>) _connection -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                // Bind positions start at 1 and match the single ? in the SQL.
                int _argIndex = 1;
                _stmt.bindText(_argIndex, id);
                final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
                final int _columnIndexOfLogoUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "logoUrl");
                final int _columnIndexOfOrderIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderIndex");
                final NetworkEntity _result;
                // Uses if, not while, so only the first row is mapped; any further rows with the
                // same id would be ignored.
                if (_stmt.step()) {
                    final String _tmpId;
                    _tmpId = _stmt.getText(_columnIndexOfId);
                    final String _tmpName;
                    _tmpName = _stmt.getText(_columnIndexOfName);
                    final String _tmpLogoUrl;
                    _tmpLogoUrl = _stmt.getText(_columnIndexOfLogoUrl);
                    final int _tmpOrderIndex;
                    _tmpOrderIndex = (int) (_stmt.getLong(_columnIndexOfOrderIndex));
                    _result = new NetworkEntity(_tmpId,_tmpName,_tmpLogoUrl,_tmpOrderIndex);
                } else {
                    // No row means the suspend result is null, so callers must handle a missing
                    // network.
                    _result = null;
                }
                return _result;
            } finally {
                _stmt.close();
            }
        }, $completion);
    }

    // Returns the channels whose networkId equals the argument, ordered by orderIndex; a network
    // with no channels, or an id that matches no network, gives an empty list.
    @Override
    public Object getChannelsForNetwork(final String networkId,
            final Continuation<? super List<ChannelEntity>> $completion) {
        final String _sql = "SELECT * FROM channels WHERE networkId = ? ORDER BY orderIndex";
        return DBUtil.performSuspending(__db, true, false, (Function1<SQLiteConnection, List<ChannelEntity>>) _connection -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                int _argIndex = 1;
                // networkId goes in as a bound value, never pasted into the SQL text, so any
                // string can be passed.
                _stmt.bindText(_argIndex, networkId);
                final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                final int _columnIndexOfNetworkId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "networkId");
                final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
                final int _columnIndexOfLogoUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "logoUrl");
                final int _columnIndexOfOrderIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderIndex");
                // sourcesJson is read as plain text and handed to ChannelEntity as is; nothing
                // here parses it.
                final int _columnIndexOfSourcesJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sourcesJson");
                final List<ChannelEntity> _result = new ArrayList<ChannelEntity>();
                while (_stmt.step()) {
                    final ChannelEntity _item;
                    final String _tmpId;
                    _tmpId = _stmt.getText(_columnIndexOfId);
                    final String _tmpNetworkId;
                    _tmpNetworkId = _stmt.getText(_columnIndexOfNetworkId);
                    final String _tmpName;
                    _tmpName = _stmt.getText(_columnIndexOfName);
                    final String _tmpLogoUrl;
                    _tmpLogoUrl = _stmt.getText(_columnIndexOfLogoUrl);
                    final int _tmpOrderIndex;
                    // Same narrowing as in the network readers: the long is cast to int without a
                    // range check.
                    _tmpOrderIndex = (int) (_stmt.getLong(_columnIndexOfOrderIndex));
                    final String _tmpSourcesJson;
                    _tmpSourcesJson = _stmt.getText(_columnIndexOfSourcesJson);
                    _item = new ChannelEntity(_tmpId,_tmpNetworkId,_tmpName,_tmpLogoUrl,_tmpOrderIndex,_tmpSourcesJson);
                    _result.add(_item);
                }
                return _result;
            } finally {
                _stmt.close();
            }
        }, $completion);
    }

    // Flow version of getChannelsForNetwork; networkId is captured and bound on each run of the
    // lambda, so every Flow stays tied to the one network it was created for.
    @Override
    public Flow<List<ChannelEntity>> getChannelsFlow(final String networkId) {
        final String _sql = "SELECT * FROM channels WHERE networkId = ? ORDER BY orderIndex";
        // Only channels is listed, matching the FROM clause; the network row itself is not read by
        // this query.
        return (Flow<List<ChannelEntity>>) (Flow) FlowUtil.createFlow(__db, false, new String[] {"channels"}, (Function1<SQLiteConnection, List<ChannelEntity>>) _connection -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                int _argIndex = 1;
                _stmt.bindText(_argIndex, networkId);
                final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                final int _columnIndexOfNetworkId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "networkId");
                final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
                final int _columnIndexOfLogoUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "logoUrl");
                final int _columnIndexOfOrderIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderIndex");
                final int _columnIndexOfSourcesJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sourcesJson");
                final List<ChannelEntity> _result = new ArrayList<ChannelEntity>();
                while (_stmt.step()) {
                    final ChannelEntity _item;
                    final String _tmpId;
                    _tmpId = _stmt.getText(_columnIndexOfId);
                    final String _tmpNetworkId;
                    _tmpNetworkId = _stmt.getText(_columnIndexOfNetworkId);
                    final String _tmpName;
                    _tmpName = _stmt.getText(_columnIndexOfName);
                    final String _tmpLogoUrl;
                    _tmpLogoUrl = _stmt.getText(_columnIndexOfLogoUrl);
                    final int _tmpOrderIndex;
                    _tmpOrderIndex = (int) (_stmt.getLong(_columnIndexOfOrderIndex));
                    final String _tmpSourcesJson;
                    _tmpSourcesJson = _stmt.getText(_columnIndexOfSourcesJson);
                    _item = new ChannelEntity(_tmpId,_tmpNetworkId,_tmpName,_tmpLogoUrl,_tmpOrderIndex,_tmpSourcesJson);
                    _result.add(_item);
                }
                return _result;
            } finally {
                _stmt.close();
            }
        });
    }

    // Finds channels whose name contains the query anywhere; with query 'news' the pattern becomes
    // '%news%', which matches 'World News' under SQLite's default LIKE that ignores ASCII case. An
    // empty query gives '%%' and matches every channel with a non-null name. There is no ORDER BY,
    // so result order is whatever the database returns.
    @Override
    public Object searchChannels(final String query,
            final Continuation<? super List<ChannelEntity>> $completion) {
        // The % signs are joined to the bound value in SQL with ||, so % or _ typed by the user
        // also act as wildcards.
        final String _sql = "SELECT * FROM channels WHERE name LIKE '%' || ? || '%'";
        return DBUtil.performSuspending(__db, true, false, (Function1<SQLiteConnection, List<ChannelEntity>>) _connection -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                int _argIndex = 1;
                _stmt.bindText(_argIndex, query);
                final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                final int _columnIndexOfNetworkId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "networkId");
                final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
                final int _columnIndexOfLogoUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "logoUrl");
                final int _columnIndexOfOrderIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderIndex");
                final int _columnIndexOfSourcesJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sourcesJson");
                final List<ChannelEntity> _result = new ArrayList<ChannelEntity>();
                while (_stmt.step()) {
                    final ChannelEntity _item;
                    final String _tmpId;
                    _tmpId = _stmt.getText(_columnIndexOfId);
                    final String _tmpNetworkId;
                    _tmpNetworkId = _stmt.getText(_columnIndexOfNetworkId);
                    final String _tmpName;
                    _tmpName = _stmt.getText(_columnIndexOfName);
                    final String _tmpLogoUrl;
                    _tmpLogoUrl = _stmt.getText(_columnIndexOfLogoUrl);
                    final int _tmpOrderIndex;
                    _tmpOrderIndex = (int) (_stmt.getLong(_columnIndexOfOrderIndex));
                    final String _tmpSourcesJson;
                    _tmpSourcesJson = _stmt.getText(_columnIndexOfSourcesJson);
                    _item = new ChannelEntity(_tmpId,_tmpNetworkId,_tmpName,_tmpLogoUrl,_tmpOrderIndex,_tmpSourcesJson);
                    _result.add(_item);
                }
                return _result;
            } finally {
                _stmt.close();
            }
        }, $completion);
    }

    // Returns the movies of one category ordered by orderIndex; the category is not checked to
    // exist, so an unknown id gives an empty list.
    @Override
    public Object getMoviesForCategory(final String categoryId,
            final Continuation<? super List<MovieEntity>> $completion) {
        final String _sql = "SELECT * FROM movies WHERE categoryId = ? ORDER BY orderIndex";
        return DBUtil.performSuspending(__db, true, false, (Function1<SQLiteConnection, List<MovieEntity>>) _connection -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                int _argIndex = 1;
                _stmt.bindText(_argIndex, categoryId);
                final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                final int _columnIndexOfCategoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryId");
                final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
                final int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
                final int _columnIndexOfLogoUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "logoUrl");
                final int _columnIndexOfBackdropUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "backdropUrl");
                // year and rating are read as text like the other descriptive fields, so they come
                // back exactly as stored, with no numeric conversion.
                final int _columnIndexOfYear = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "year");
                final int _columnIndexOfRating = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rating");
                final int _columnIndexOfGenre = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "genre");
                final int _columnIndexOfOrderIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderIndex");
                // serversJson is passed through as raw text into the last MovieEntity argument.
                final int _columnIndexOfServersJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "serversJson");
                final List<MovieEntity> _result = new ArrayList<MovieEntity>();
                while (_stmt.step()) {
                    final MovieEntity _item;
                    final String _tmpId;
                    _tmpId = _stmt.getText(_columnIndexOfId);
                    final String _tmpCategoryId;
                    _tmpCategoryId = _stmt.getText(_columnIndexOfCategoryId);
                    final String _tmpTitle;
                    _tmpTitle = _stmt.getText(_columnIndexOfTitle);
                    final String _tmpDescription;
                    _tmpDescription = _stmt.getText(_columnIndexOfDescription);
                    final String _tmpLogoUrl;
                    _tmpLogoUrl = _stmt.getText(_columnIndexOfLogoUrl);
                    final String _tmpBackdropUrl;
                    _tmpBackdropUrl = _stmt.getText(_columnIndexOfBackdropUrl);
                    final String _tmpYear;
                    _tmpYear = _stmt.getText(_columnIndexOfYear);
                    final String _tmpRating;
                    _tmpRating = _stmt.getText(_columnIndexOfRating);
                    final String _tmpGenre;
                    _tmpGenre = _stmt.getText(_columnIndexOfGenre);
                    final int _tmpOrderIndex;
                    _tmpOrderIndex = (int) (_stmt.getLong(_columnIndexOfOrderIndex));
                    final String _tmpServersJson;
                    _tmpServersJson = _stmt.getText(_columnIndexOfServersJson);
                    // Constructor argument order must follow the column reads above; swapping two
                    // text fields would compile and silently mix values.
                    _item = new MovieEntity(_tmpId,_tmpCategoryId,_tmpTitle,_tmpDescription,_tmpLogoUrl,_tmpBackdropUrl,_tmpYear,_tmpRating,_tmpGenre,_tmpOrderIndex,_tmpServersJson);
                    _result.add(_item);
                }
                return _result;
            } finally {
                _stmt.close();
            }
        }, $completion);
    }

    // Matches movies whose title contains the query, using the same '%' || ? || '%' pattern as
    // searchChannels; it filters on title only, not description or genre, and has no ORDER BY.
    @Override
    public Object searchMovies(final String query, final Continuation<? super List<MovieEntity>> $completion) {
        final String _sql = "SELECT * FROM movies WHERE title LIKE '%' || ? || '%'";
        return DBUtil.performSuspending(__db, true, false, (Function1<SQLiteConnection, List<MovieEntity>>) _connection -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                int _argIndex = 1;
                _stmt.bindText(_argIndex, query);
                final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                final int _columnIndexOfCategoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryId");
                final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
                final int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
                final int _columnIndexOfLogoUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "logoUrl");
                final int _columnIndexOfBackdropUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "backdropUrl");
                final int _columnIndexOfYear = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "year");
                final int _columnIndexOfRating = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rating");
                final int _columnIndexOfGenre = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "genre");
                final int _columnIndexOfOrderIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderIndex");
                final int _columnIndexOfServersJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "serversJson");
                final List<MovieEntity> _result = new ArrayList<MovieEntity>();
                while (_stmt.step()) {
                    final MovieEntity _item;
                    final String _tmpId;
                    _tmpId = _stmt.getText(_columnIndexOfId);
                    final String _tmpCategoryId;
                    _tmpCategoryId = _stmt.getText(_columnIndexOfCategoryId);
                    final String _tmpTitle;
                    _tmpTitle = _stmt.getText(_columnIndexOfTitle);
                    final String _tmpDescription;
                    _tmpDescription = _stmt.getText(_columnIndexOfDescription);
                    final String _tmpLogoUrl;
                    _tmpLogoUrl = _stmt.getText(_columnIndexOfLogoUrl);
                    final String _tmpBackdropUrl;
                    _tmpBackdropUrl = _stmt.getText(_columnIndexOfBackdropUrl);
                    final String _tmpYear;
                    _tmpYear = _stmt.getText(_columnIndexOfYear);
                    final String _tmpRating;
                    _tmpRating = _stmt.getText(_columnIndexOfRating);
                    final String _tmpGenre;
                    _tmpGenre = _stmt.getText(_columnIndexOfGenre);
                    final int _tmpOrderIndex;
                    _tmpOrderIndex = (int) (_stmt.getLong(_columnIndexOfOrderIndex));
                    final String _tmpServersJson;
                    _tmpServersJson = _stmt.getText(_columnIndexOfServersJson);
                    _item = new MovieEntity(_tmpId,_tmpCategoryId,_tmpTitle,_tmpDescription,_tmpLogoUrl,_tmpBackdropUrl,_tmpYear,_tmpRating,_tmpGenre,_tmpOrderIndex,_tmpServersJson);
                    _result.add(_item);
                }
                return _result;
            } finally {
                _stmt.close();
            }
        }, $completion);
    }

    // Same shape as getMoviesForCategory but on the series table, whose last column is seasonsJson
    // instead of serversJson.
    @Override
    public Object getSeriesForCategory(final String categoryId,
            final Continuation<? super List<SeriesEntity>> $completion) {
        final String _sql = "SELECT * FROM series WHERE categoryId = ? ORDER BY orderIndex";
        return DBUtil.performSuspending(__db, true, false, (Function1<SQLiteConnection, List<SeriesEntity>>) _connection -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                int _argIndex = 1;
                _stmt.bindText(_argIndex, categoryId);
                final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                final int _columnIndexOfCategoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryId");
                final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
                final int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
                final int _columnIndexOfLogoUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "logoUrl");
                final int _columnIndexOfBackdropUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "backdropUrl");
                final int _columnIndexOfYear = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "year");
                final int _columnIndexOfRating = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rating");
                final int _columnIndexOfGenre = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "genre");
                final int _columnIndexOfOrderIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderIndex");
                // seasonsJson is read as text and not parsed here.
                final int _columnIndexOfSeasonsJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "seasonsJson");
                final List<SeriesEntity> _result = new ArrayList<SeriesEntity>();
                while (_stmt.step()) {
                    final SeriesEntity _item;
                    final String _tmpId;
                    _tmpId = _stmt.getText(_columnIndexOfId);
                    final String _tmpCategoryId;
                    _tmpCategoryId = _stmt.getText(_columnIndexOfCategoryId);
                    final String _tmpTitle;
                    _tmpTitle = _stmt.getText(_columnIndexOfTitle);
                    final String _tmpDescription;
                    _tmpDescription = _stmt.getText(_columnIndexOfDescription);
                    final String _tmpLogoUrl;
                    _tmpLogoUrl = _stmt.getText(_columnIndexOfLogoUrl);
                    final String _tmpBackdropUrl;
                    _tmpBackdropUrl = _stmt.getText(_columnIndexOfBackdropUrl);
                    final String _tmpYear;
                    _tmpYear = _stmt.getText(_columnIndexOfYear);
                    final String _tmpRating;
                    _tmpRating = _stmt.getText(_columnIndexOfRating);
                    final String _tmpGenre;
                    _tmpGenre = _stmt.getText(_columnIndexOfGenre);
                    final int _tmpOrderIndex;
                    _tmpOrderIndex = (int) (_stmt.getLong(_columnIndexOfOrderIndex));
                    final String _tmpSeasonsJson;
                    _tmpSeasonsJson = _stmt.getText(_columnIndexOfSeasonsJson);
                    _item = new SeriesEntity(_tmpId,_tmpCategoryId,_tmpTitle,_tmpDescription,_tmpLogoUrl,_tmpBackdropUrl,_tmpYear,_tmpRating,_tmpGenre,_tmpOrderIndex,_tmpSeasonsJson);
                    _result.add(_item);
                }
                return _result;
            } finally {
                _stmt.close();
            }
        }, $completion);
    }

    // Contains-match on series titles; like searchMovies, an empty query returns every series with
    // a non-null title.
    @Override
    public Object searchSeries(final String query, final Continuation<? super List<SeriesEntity>> $completion) {
        final String _sql = "SELECT * FROM series WHERE title LIKE '%' || ? || '%'";
        return DBUtil.performSuspending(__db, true, false, (Function1<SQLiteConnection, List<SeriesEntity>>) _connection -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                int _argIndex = 1;
                _stmt.bindText(_argIndex, query);
                final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                final int _columnIndexOfCategoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryId");
                final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
                final int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
                final int _columnIndexOfLogoUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "logoUrl");
                final int _columnIndexOfBackdropUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "backdropUrl");
                final int _columnIndexOfYear = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "year");
                final int _columnIndexOfRating = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rating");
                final int _columnIndexOfGenre = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "genre");
                final int _columnIndexOfOrderIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderIndex");
                final int _columnIndexOfSeasonsJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "seasonsJson");
                final List<SeriesEntity> _result = new ArrayList<SeriesEntity>();
                while (_stmt.step()) {
                    final SeriesEntity _item;
                    final String _tmpId;
                    _tmpId = _stmt.getText(_columnIndexOfId);
                    final String _tmpCategoryId;
                    _tmpCategoryId = _stmt.getText(_columnIndexOfCategoryId);
                    final String _tmpTitle;
                    _tmpTitle = _stmt.getText(_columnIndexOfTitle);
                    final String _tmpDescription;
                    _tmpDescription = _stmt.getText(_columnIndexOfDescription);
                    final String _tmpLogoUrl;
                    _tmpLogoUrl = _stmt.getText(_columnIndexOfLogoUrl);
                    final String _tmpBackdropUrl;
                    _tmpBackdropUrl = _stmt.getText(_columnIndexOfBackdropUrl);
                    final String _tmpYear;
                    _tmpYear = _stmt.getText(_columnIndexOfYear);
                    final String _tmpRating;
                    _tmpRating = _stmt.getText(_columnIndexOfRating);
                    final String _tmpGenre;
                    _tmpGenre = _stmt.getText(_columnIndexOfGenre);
                    final int _tmpOrderIndex;
                    _tmpOrderIndex = (int) (_stmt.getLong(_columnIndexOfOrderIndex));
                    final String _tmpSeasonsJson;
                    _tmpSeasonsJson = _stmt.getText(_columnIndexOfSeasonsJson);
                    _item = new SeriesEntity(_tmpId,_tmpCategoryId,_tmpTitle,_tmpDescription,_tmpLogoUrl,_tmpBackdropUrl,_tmpYear,_tmpRating,_tmpGenre,_tmpOrderIndex,_tmpSeasonsJson);
                    _result.add(_item);
                }
                return _result;
            } finally {
                _stmt.close();
            }
        }, $completion);
    }

    // Returns the category matching both id and type, or null; the same id under another type is a
    // different row for this query, and LIMIT 1 keeps at most one row.
    @Override
    public Object getCategoryById(final String id, final String type,
            final Continuation<? super CategoryEntity> $completion) {
        final String _sql = "SELECT * FROM categories WHERE id = ? AND type = ? LIMIT 1";
        return DBUtil.performSuspending(__db, true, false, (Function1<SQLiteConnection, CategoryEntity>) _connection -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                int _argIndex = 1;
                _stmt.bindText(_argIndex, id);
                // type binds to the second ?, after id; swapping the two indexes would compare id
                // with type and find nothing.
                _argIndex = 2;
                _stmt.bindText(_argIndex, type);
                final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
                final int _columnIndexOfOrderIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderIndex");
                final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
                final CategoryEntity _result;
                if (_stmt.step()) {
                    final String _tmpId;
                    _tmpId = _stmt.getText(_columnIndexOfId);
                    final String _tmpName;
                    _tmpName = _stmt.getText(_columnIndexOfName);
                    final int _tmpOrderIndex;
                    _tmpOrderIndex = (int) (_stmt.getLong(_columnIndexOfOrderIndex));
                    final String _tmpType;
                    _tmpType = _stmt.getText(_columnIndexOfType);
                    // CategoryEntity takes orderIndex before type, unlike the column order in
                    // which they are looked up.
                    _result = new CategoryEntity(_tmpId,_tmpName,_tmpOrderIndex,_tmpType);
                } else {
                    _result = null;
                }
                return _result;
            } finally {
                _stmt.close();
            }
        }, $completion);
    }

    // Flow of the categories of one type, ordered by orderIndex; type is captured and bound on each
    // run of the lambda.
    @Override
    public Flow<List<CategoryEntity>> getCategoriesFlow(final String type) {
        final String _sql = "SELECT * FROM categories WHERE type = ? ORDER BY orderIndex";
        // Only categories is listed because the query reads no other table.
        return (Flow<List<CategoryEntity>>) (Flow) FlowUtil.createFlow(__db, false, new String[] {"categories"}, (Function1<SQLiteConnection, List<CategoryEntity>>) _connection -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                int _argIndex = 1;
                _stmt.bindText(_argIndex, type);
                final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
                final int _columnIndexOfOrderIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderIndex");
                final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
                final List<CategoryEntity> _result = new ArrayList<CategoryEntity>();
                while (_stmt.step()) {
                    final CategoryEntity _item;
                    final String _tmpId;
                    _tmpId = _stmt.getText(_columnIndexOfId);
                    final String _tmpName;
                    _tmpName = _stmt.getText(_columnIndexOfName);
                    final int _tmpOrderIndex;
                    _tmpOrderIndex = (int) (_stmt.getLong(_columnIndexOfOrderIndex));
                    final String _tmpType;
                    _tmpType = _stmt.getText(_columnIndexOfType);
                    _item = new CategoryEntity(_tmpId,_tmpName,_tmpOrderIndex,_tmpType);
                    _result.add(_item);
                }
                return _result;
            } finally {
                _stmt.close();
            }
        });
    }

    // Flow of every match ordered by orderIndex; its mapping is the same as in getAllMatches and
    // must be kept in step with it.
    @Override
    public Flow<List<MatchEntity>> getAllMatchesFlow() {
        final String _sql = "SELECT * FROM matches ORDER BY orderIndex";
        return (Flow<List<MatchEntity>>) (Flow) FlowUtil.createFlow(__db, false, new String[] {"matches"}, (Function1<SQLiteConnection, List<MatchEntity>>) _connection -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                final int _columnIndexOfHomeTeam = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "homeTeam");
                final int _columnIndexOfAwayTeam = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "awayTeam");
                final int _columnIndexOfHomeLogo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "homeLogo");
                final int _columnIndexOfAwayLogo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "awayLogo");
                final int _columnIndexOfMatchTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "matchTime");
                final int _columnIndexOfCompetition = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "competition");
                final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
                final int _columnIndexOfHomeScore = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "homeScore");
                final int _columnIndexOfAwayScore = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "awayScore");
                final int _columnIndexOfJsonChannels = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "jsonChannels");
                // isTomorrow is looked up like the text columns but read as a number below.
                final int _columnIndexOfIsTomorrow = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isTomorrow");
                final int _columnIndexOfOrderIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderIndex");
                final List<MatchEntity> _result = new ArrayList<MatchEntity>();
                while (_stmt.step()) {
                    final MatchEntity _item;
                    final String _tmpId;
                    _tmpId = _stmt.getText(_columnIndexOfId);
                    final String _tmpHomeTeam;
                    _tmpHomeTeam = _stmt.getText(_columnIndexOfHomeTeam);
                    final String _tmpAwayTeam;
                    _tmpAwayTeam = _stmt.getText(_columnIndexOfAwayTeam);
                    final String _tmpHomeLogo;
                    _tmpHomeLogo = _stmt.getText(_columnIndexOfHomeLogo);
                    final String _tmpAwayLogo;
                    _tmpAwayLogo = _stmt.getText(_columnIndexOfAwayLogo);
                    final String _tmpMatchTime;
                    _tmpMatchTime = _stmt.getText(_columnIndexOfMatchTime);
                    final String _tmpCompetition;
                    _tmpCompetition = _stmt.getText(_columnIndexOfCompetition);
                    final String _tmpStatus;
                    _tmpStatus = _stmt.getText(_columnIndexOfStatus);
                    final String _tmpHomeScore;
                    _tmpHomeScore = _stmt.getText(_columnIndexOfHomeScore);
                    final String _tmpAwayScore;
                    _tmpAwayScore = _stmt.getText(_columnIndexOfAwayScore);
                    final String _tmpJsonChannels;
                    _tmpJsonChannels = _stmt.getText(_columnIndexOfJsonChannels);
                    final boolean _tmpIsTomorrow;
                    final int _tmp;
                    // isTomorrow is stored as an integer; any nonzero value, not only 1, reads as
                    // true, and 0 reads as false.
                    _tmp = (int) (_stmt.getLong(_columnIndexOfIsTomorrow));
                    _tmpIsTomorrow = _tmp != 0;
                    final int _tmpOrderIndex;
                    _tmpOrderIndex = (int) (_stmt.getLong(_columnIndexOfOrderIndex));
                    _item = new MatchEntity(_tmpId,_tmpHomeTeam,_tmpAwayTeam,_tmpHomeLogo,_tmpAwayLogo,_tmpMatchTime,_tmpCompetition,_tmpStatus,_tmpHomeScore,_tmpAwayScore,_tmpJsonChannels,_tmpIsTomorrow,_tmpOrderIndex);
                    _result.add(_item);
                }
                return _result;
            } finally {
                _stmt.close();
            }
        });
    }

    // One-shot read of all matches, sharing the SQL and mapping of getAllMatchesFlow; an empty
    // table gives an empty list.
    @Override
    public Object getAllMatches(final Continuation<? super List<MatchEntity>> $completion) {
        final String _sql = "SELECT * FROM matches ORDER BY orderIndex";
        return DBUtil.performSuspending(__db, true, false, (Function1<SQLiteConnection, List<MatchEntity>>) _connection -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                final int _columnIndexOfHomeTeam = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "homeTeam");
                final int _columnIndexOfAwayTeam = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "awayTeam");
                final int _columnIndexOfHomeLogo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "homeLogo");
                final int _columnIndexOfAwayLogo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "awayLogo");
                final int _columnIndexOfMatchTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "matchTime");
                final int _columnIndexOfCompetition = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "competition");
                final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
                final int _columnIndexOfHomeScore = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "homeScore");
                final int _columnIndexOfAwayScore = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "awayScore");
                final int _columnIndexOfJsonChannels = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "jsonChannels");
                final int _columnIndexOfIsTomorrow = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isTomorrow");
                final int _columnIndexOfOrderIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderIndex");
                final List<MatchEntity> _result = new ArrayList<MatchEntity>();
                while (_stmt.step()) {
                    final MatchEntity _item;
                    final String _tmpId;
                    _tmpId = _stmt.getText(_columnIndexOfId);
                    final String _tmpHomeTeam;
                    _tmpHomeTeam = _stmt.getText(_columnIndexOfHomeTeam);
                    final String _tmpAwayTeam;
                    _tmpAwayTeam = _stmt.getText(_columnIndexOfAwayTeam);
                    final String _tmpHomeLogo;
                    _tmpHomeLogo = _stmt.getText(_columnIndexOfHomeLogo);
                    final String _tmpAwayLogo;
                    _tmpAwayLogo = _stmt.getText(_columnIndexOfAwayLogo);
                    final String _tmpMatchTime;
                    _tmpMatchTime = _stmt.getText(_columnIndexOfMatchTime);
                    final String _tmpCompetition;
                    _tmpCompetition = _stmt.getText(_columnIndexOfCompetition);
                    final String _tmpStatus;
                    _tmpStatus = _stmt.getText(_columnIndexOfStatus);
                    final String _tmpHomeScore;
                    _tmpHomeScore = _stmt.getText(_columnIndexOfHomeScore);
                    final String _tmpAwayScore;
                    _tmpAwayScore = _stmt.getText(_columnIndexOfAwayScore);
                    final String _tmpJsonChannels;
                    _tmpJsonChannels = _stmt.getText(_columnIndexOfJsonChannels);
                    final boolean _tmpIsTomorrow;
                    final int _tmp;
                    // Same integer-to-boolean rule as the flow variant: nonzero becomes true.
                    _tmp = (int) (_stmt.getLong(_columnIndexOfIsTomorrow));
                    _tmpIsTomorrow = _tmp != 0;
                    final int _tmpOrderIndex;
                    _tmpOrderIndex = (int) (_stmt.getLong(_columnIndexOfOrderIndex));
                    _item = new MatchEntity(_tmpId,_tmpHomeTeam,_tmpAwayTeam,_tmpHomeLogo,_tmpAwayLogo,_tmpMatchTime,_tmpCompetition,_tmpStatus,_tmpHomeScore,_tmpAwayScore,_tmpJsonChannels,_tmpIsTomorrow,_tmpOrderIndex);
                    _result.add(_item);
                }
                return _result;
            } finally {
                _stmt.close();
            }
        }, $completion);
    }

    // Returns the sync state stored for one section, or null when that section has never been
    // written.
    @Override
    public Object getSyncState(final String section,
            final Continuation<? super CatalogSyncState> $completion) {
        final String _sql = "SELECT * FROM catalog_sync_state WHERE section = ?";
        return DBUtil.performSuspending(__db, true, false, (Function1<SQLiteConnection, CatalogSyncState>) _connection -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                int _argIndex = 1;
                _stmt.bindText(_argIndex, section);
                final int _columnIndexOfSection = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "section");
                final int _columnIndexOfVersion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "version");
                final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
                final CatalogSyncState _result;
                if (_stmt.step()) {
                    final String _tmpSection;
                    _tmpSection = _stmt.getText(_columnIndexOfSection);
                    final Long _tmpVersion;
                    // version may be NULL, so isNull is checked before getLong; a stored NULL
                    // becomes a null Long rather than 0.
                    if (_stmt.isNull(_columnIndexOfVersion)) {
                        _tmpVersion = null;
                    } else {
                        _tmpVersion = _stmt.getLong(_columnIndexOfVersion);
                    }
                    final long _tmpUpdatedAt;
                    // updatedAt has no null check and is read straight into a primitive long.
                    _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt);
                    _result = new CatalogSyncState(_tmpSection,_tmpVersion,_tmpUpdatedAt);
                } else {
                    _result = null;
                }
                return _result;
            } finally {
                _stmt.close();
            }
        }, $completion);
    }

    // Returns true if any of catalog_sync_state, networks, categories, movies or series holds at
    // least one row; channels and matches are not consulted, so a database with only match rows
    // reports false. No method of this class deletes from catalog_sync_state, so after every clear
    // method here has run, a stored sync state still makes this true.
    @Override
    public Object hasCachedCatalog(final Continuation<? super Boolean> $completion) {
        final String _sql = "SELECT EXISTS(SELECT 1 FROM catalog_sync_state) OR EXISTS(SELECT 1 FROM networks) OR EXISTS(SELECT 1 FROM categories) OR EXISTS(SELECT 1 FROM movies) OR EXISTS(SELECT 1 FROM series)";
        return DBUtil.performSuspending(__db, true, false, (Function1<SQLiteConnection, Boolean>) _connection -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                final Boolean _result;
                if (_stmt.step()) {
                    final int _tmp;
                    // The expression has no column name, so its value is read by position 0;
                    // SQLite gives 1 or 0 for the combined EXISTS test.
                    _tmp = (int) (_stmt.getLong(0));
                    _result = _tmp != 0;
                } else {
                    // If the statement yields no row at all, the answer falls back to false.
                    _result = false;
                }
                return _result;
            } finally {
                _stmt.close();
            }
        }, $completion);
    }

    // Deletes every network row with the write flags false, true; channels whose networkId pointed
    // at them are not touched by this statement.
    @Override
    public Object clearNetworks(final Continuation<? super Unit> $completion) {
        final String _sql = "DELETE FROM networks";
        final Object _outcome = DBUtil.performSuspending(__db, false, true, (Function1<SQLiteConnection, Unit>) _connection -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                // step is called once only to run the DELETE; its return value is ignored because a
                // DELETE yields no rows.
                _stmt.step();
                return Unit.INSTANCE;
            } finally {
                _stmt.close();
            }
        }, $completion);
        // As with the inserts, the suspension marker is returned as is and any finished outcome
        // becomes Unit.INSTANCE.
        if (_outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return _outcome;
        }
        return Unit.INSTANCE;
    }

    // Deletes every channel in all networks; there is no per-network delete in this class.
    @Override
    public Object clearChannels(final Continuation<? super Unit> $completion) {
        final String _sql = "DELETE FROM channels";
        final Object _outcome = DBUtil.performSuspending(__db, false, true, (Function1<SQLiteConnection, Unit>) _connection -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                _stmt.step();
                return Unit.INSTANCE;
            } finally {
                _stmt.close();
            }
        }, $completion);
        if (_outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return _outcome;
        }
        return Unit.INSTANCE;
    }

    // Deletes every movie regardless of category.
    @Override
    public Object clearMovies(final Continuation<? super Unit> $completion) {
        final String _sql = "DELETE FROM movies";
        final Object _outcome = DBUtil.performSuspending(__db, false, true, (Function1<SQLiteConnection, Unit>) _connection -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                _stmt.step();
                return Unit.INSTANCE;
            } finally {
                _stmt.close();
            }
        }, $completion);
        if (_outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return _outcome;
        }
        return Unit.INSTANCE;
    }

    // Deletes every series regardless of category.
    @Override
    public Object clearSeries(final Continuation<? super Unit> $completion) {
        final String _sql = "DELETE FROM series";
        final Object _outcome = DBUtil.performSuspending(__db, false, true, (Function1<SQLiteConnection, Unit>) _connection -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                _stmt.step();
                return Unit.INSTANCE;
            } finally {
                _stmt.close();
            }
        }, $completion);
        if (_outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return _outcome;
        }
        return Unit.INSTANCE;
    }

    // Deletes categories of every type; use clearCategoriesByType to keep the other types.
    @Override
    public Object clearCategories(final Continuation<? super Unit> $completion) {
        final String _sql = "DELETE FROM categories";
        final Object _outcome = DBUtil.performSuspending(__db, false, true, (Function1<SQLiteConnection, Unit>) _connection -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                _stmt.step();
                return Unit.INSTANCE;
            } finally {
                _stmt.close();
            }
        }, $completion);
        if (_outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return _outcome;
        }
        return Unit.INSTANCE;
    }

    // Deletes only the categories whose type equals the argument; rows of any other type survive,
    // and a type with no rows makes this a no-op.
    @Override
    public Object clearCategoriesByType(final String type, final Continuation<? super Unit> $completion) {
        final String _sql = "DELETE FROM categories WHERE type = ?";
        final Object _outcome = DBUtil.performSuspending(__db, false, true, (Function1<SQLiteConnection, Unit>) _connection -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                int _argIndex = 1;
                // type is bound before step runs the statement; running it unbound would not target
                // the intended type.
                _stmt.bindText(_argIndex, type);
                _stmt.step();
                return Unit.INSTANCE;
            } finally {
                _stmt.close();
            }
        }, $completion);
        if (_outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return _outcome;
        }
        return Unit.INSTANCE;
    }

    // Deletes every match, including those flagged isTomorrow.
    @Override
    public Object clearMatches(final Continuation<? super Unit> $completion) {
        final String _sql = "DELETE FROM matches";
        final Object _outcome = DBUtil.performSuspending(__db, false, true, (Function1<SQLiteConnection, Unit>) _connection -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                _stmt.step();
                return Unit.INSTANCE;
            } finally {
                _stmt.close();
            }
        }, $completion);
        if (_outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return _outcome;
        }
        return Unit.INSTANCE;
    }

    // Static helper reached through the Companion field; it holds no state of its own.
    public static final class Companion {
        private Companion() {
        }

        /**
         * Returns the shared empty list, the same object on every call, rather than building a
         * new list.
         */
        public final List<KClass<?>> getRequiredConverters() {
            return CollectionsKt.emptyList();
        }
    }
}
