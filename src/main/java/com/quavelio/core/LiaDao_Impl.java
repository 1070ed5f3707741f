/*
 * Keeps a local catalog of networks, channels, movies, series, categories, matches and per-section
 * sync state in the SQL database held in __db, and reads it back as entity objects. Each write
 * hands bn0.b a lambda that either inserts through one of the seven adapters built in the
 * constructor or runs a DELETE, and passes the trailing flags false, true. One-shot reads use the
 * same bn0.b call with the flags true, false and the caller's continuation. The methods returning
 * dd1 instead pass z61.a the database, the table they read and a lambda. Every lambda prepares an
 * n04 statement on the d04 connection, binds 1-based arguments, maps rows into entities and closes
 * the statement in a finally block.
 */
package com.quavelio.core;

import java.util.ArrayList;
import java.util.List;

import unnamed.bn0;
import unnamed.d04;
import unnamed.dd1;
import unnamed.il0;
import unnamed.jk1;
import unnamed.kj0;
import unnamed.m02;
import unnamed.m61;
import unnamed.n04;
import unnamed.o04;
import unnamed.vy3;
import unnamed.x45;
import unnamed.z41;
import unnamed.z61;

/**
 * Implements LiaDao over the database given to the constructor; every field is final and set once
 * there, and no method reassigns any of them, so all calls share the same adapters.
 */
@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class LiaDao_Impl implements LiaDao {
    // Static holder for getRequiredConverters; it is the only instance of Companion, because
    // Companion's constructor is private.
    public static final Companion Companion = new Companion();

    // Database every method works against; it is only passed on to bn0.b or z61.a and is never
    // queried directly in this class.
    private final vy3 __db;

    // Writes NetworkEntity rows with the INSERT OR REPLACE and bind order defined in
    // LiaDao_Impl$1; used only by insertNetworks.
    private final m61<NetworkEntity> __insertAdapterOfNetworkEntity;

    // Writes ChannelEntity rows as defined in LiaDao_Impl$2; used only by insertChannels.
    private final m61<ChannelEntity> __insertAdapterOfChannelEntity;

    // Writes MovieEntity rows as defined in LiaDao_Impl$3; used only by insertMovies.
    private final m61<MovieEntity> __insertAdapterOfMovieEntity;

    // Writes SeriesEntity rows as defined in LiaDao_Impl$4; used only by insertSeries.
    private final m61<SeriesEntity> __insertAdapterOfSeriesEntity;

    // Writes CategoryEntity rows as defined in LiaDao_Impl$5; used only by insertCategories.
    private final m61<CategoryEntity> __insertAdapterOfCategoryEntity;

    // Writes MatchEntity rows as defined in LiaDao_Impl$6; used only by insertMatches.
    private final m61<MatchEntity> __insertAdapterOfMatchEntity;

    // Writes a single CatalogSyncState row as defined in LiaDao_Impl$7; used only by
    // insertSyncState.
    private final m61<CatalogSyncState> __insertAdapterOfCatalogSyncState;

    // Stores the database and creates the seven adapters, which take no arguments because each
    // carries its own SQL text and bind order; no statement is prepared in this constructor.
    public LiaDao_Impl(vy3 __db) {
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

    // Inserts the whole list through the network adapter inside one bn0.b call. Because the
    // adapter's SQL is INSERT OR REPLACE, a network that conflicts with an existing row replaces
    // it, and rows missing from the list are left in place; call clearNetworks first when the list
    // should become the full contents of the table.
    @Override
    public Object insertNetworks(final List<NetworkEntity> networks, final kj0<? super x45> $completion) {
        // The lambda's x45.a result is not used by this method; what matters is whether bn0.b
        // finished or suspended.
        final Object _outcome = bn0.b($completion, (jk1<d04, x45>) _connection -> {
            __insertAdapterOfNetworkEntity.insert(_connection, networks);
            return x45.a;
        }, __db, false, true);
        // bn0.b hands back il0.COROUTINE_SUSPENDED when the work has not finished yet; that marker
        // must be returned untouched so the caller's coroutine is resumed later, and any other
        // outcome is replaced by x45.a below.
        if (_outcome == il0.COROUTINE_SUSPENDED) {
            return _outcome;
        }
        return x45.a;
    }

    // Same flow as insertNetworks for channels: conflicting rows are replaced, other rows of the
    // table stay, and the suspension marker from bn0.b is passed back as is.
    @Override
    public Object insertChannels(final List<ChannelEntity> channels, final kj0<? super x45> $completion) {
        // The channels list is captured by the lambda, so it is read when bn0.b runs the lambda,
        // not when this method is entered.
        final Object _outcome = bn0.b($completion, (jk1<d04, x45>) _connection -> {
            __insertAdapterOfChannelEntity.insert(_connection, channels);
            return x45.a;
        }, __db, false, true);
        if (_outcome == il0.COROUTINE_SUSPENDED) {
            return _outcome;
        }
        return x45.a;
    }

    // Inserts movies through the movie adapter with the write flags false, true; a movie whose key
    // already exists is overwritten with every column of the new object, not merged.
    @Override
    public Object insertMovies(final List<MovieEntity> movies, final kj0<? super x45> $completion) {
        final Object _outcome = bn0.b($completion, (jk1<d04, x45>) _connection -> {
            __insertAdapterOfMovieEntity.insert(_connection, movies);
            return x45.a;
        }, __db, false, true);
        if (_outcome == il0.COROUTINE_SUSPENDED) {
            return _outcome;
        }
        return x45.a;
    }

    // Inserts series with the same replace rule as insertMovies; series and movies live in
    // separate tables, so an id used in both does not collide.
    @Override
    public Object insertSeries(final List<SeriesEntity> series, final kj0<? super x45> $completion) {
        final Object _outcome = bn0.b($completion, (jk1<d04, x45>) _connection -> {
            __insertAdapterOfSeriesEntity.insert(_connection, series);
            return x45.a;
        }, __db, false, true);
        if (_outcome == il0.COROUTINE_SUSPENDED) {
            return _outcome;
        }
        return x45.a;
    }

    // Inserts categories of any type in one call; the type travels inside each CategoryEntity, so
    // one list can mix types, and clearCategoriesByType is the way to drop a single type before
    // reinserting it.
    @Override
    public Object insertCategories(final List<CategoryEntity> categories,
            final kj0<? super x45> $completion) {
        final Object _outcome = bn0.b($completion, (jk1<d04, x45>) _connection -> {
            __insertAdapterOfCategoryEntity.insert(_connection, categories);
            return x45.a;
        }, __db, false, true);
        if (_outcome == il0.COROUTINE_SUSPENDED) {
            return _outcome;
        }
        return x45.a;
    }

    // Inserts matches; the adapter turns isTomorrow into 1 or 0 before binding, so the value read
    // back is true or false again.
    @Override
    public Object insertMatches(final List<MatchEntity> matches, final kj0<? super x45> $completion) {
        final Object _outcome = bn0.b($completion, (jk1<d04, x45>) _connection -> {
            __insertAdapterOfMatchEntity.insert(_connection, matches);
            return x45.a;
        }, __db, false, true);
        if (_outcome == il0.COROUTINE_SUSPENDED) {
            return _outcome;
        }
        return x45.a;
    }

    // Takes one CatalogSyncState rather than a list; writing a state for a section that already
    // has one replaces that row under INSERT OR REPLACE.
    @Override
    public Object insertSyncState(final CatalogSyncState state, final kj0<? super x45> $completion) {
        final Object _outcome = bn0.b($completion, (jk1<d04, x45>) _connection -> {
            __insertAdapterOfCatalogSyncState.insert(_connection, state);
            return x45.a;
        }, __db, false, true);
        if (_outcome == il0.COROUTINE_SUSPENDED) {
            return _outcome;
        }
        return x45.a;
    }

    // Reads every network ordered by orderIndex into a fresh list; an empty table yields an empty
    // list, never null, and networks with equal orderIndex come back in whatever order the
    // database returns.
    @Override
    public Object getAllNetworks(final kj0<? super List<NetworkEntity>> $completion) {
        final String _sql = "SELECT * FROM networks ORDER BY orderIndex";
        // Reads pass true, false to bn0.b, the reverse of the flags every write in this class
        // passes.
        return bn0.b($completion, (jk1<d04, List<NetworkEntity>>) _connection -> {
            // A new statement is prepared on each call and closed in the finally below, even when
            // a column lookup or a row read throws.
            final n04 _stmt = _connection.B0(_sql);
            try {
                // Column positions are looked up by name once, before the row loop, so the per-row
                // reads use plain indexes and do not depend on where each column sits in SELECT *.
                final int _columnIndexOfId = o04.d(_stmt, "id");
                final int _columnIndexOfName = o04.d(_stmt, "name");
                final int _columnIndexOfLogoUrl = o04.d(_stmt, "logoUrl");
                final int _columnIndexOfOrderIndex = o04.d(_stmt, "orderIndex");
                final List<NetworkEntity> _result = new ArrayList<NetworkEntity>();
                // Each true from w0 moves to the next row; the first false ends the loop, so zero
                // rows leaves _result empty.
                while (_stmt.w0()) {
                    final NetworkEntity _item;
                    final String _tmpId;
                    _tmpId = _stmt.d0(_columnIndexOfId);
                    final String _tmpName;
                    _tmpName = _stmt.d0(_columnIndexOfName);
                    final String _tmpLogoUrl;
                    _tmpLogoUrl = _stmt.d0(_columnIndexOfLogoUrl);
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
        }, __db, true, false);
    }

    // Builds a dd1 with z61.a instead of running the query now; the lambda repeats the row mapping
    // of getAllNetworks, so a change to one mapping has to be copied to the other.
    @Override
    public dd1<List<NetworkEntity>> getAllNetworksFlow() {
        final String _sql = "SELECT * FROM networks ORDER BY orderIndex";
        // The table array names networks, the one table this SELECT reads; keep it in step with
        // the FROM clause if the query is widened.
        return (dd1<List<NetworkEntity>>) (dd1) z61.a(__db, new String[] {"networks"}, (jk1<d04, List<NetworkEntity>>) _connection -> {
            final n04 _stmt = _connection.B0(_sql);
            try {
                final int _columnIndexOfId = o04.d(_stmt, "id");
                final int _columnIndexOfName = o04.d(_stmt, "name");
                final int _columnIndexOfLogoUrl = o04.d(_stmt, "logoUrl");
                final int _columnIndexOfOrderIndex = o04.d(_stmt, "orderIndex");
                final List<NetworkEntity> _result = new ArrayList<NetworkEntity>();
                while (_stmt.w0()) {
                    final NetworkEntity _item;
                    final String _tmpId;
                    _tmpId = _stmt.d0(_columnIndexOfId);
                    final String _tmpName;
                    _tmpName = _stmt.d0(_columnIndexOfName);
                    final String _tmpLogoUrl;
                    _tmpLogoUrl = _stmt.d0(_columnIndexOfLogoUrl);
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
    public Object getNetworkById(final String id, final kj0<? super NetworkEntity> $completion) {
        final String _sql = "SELECT * FROM networks WHERE id = ?";
        return bn0.b($completion, (jk1<d04, NetworkEntity>) _connection -> {
            final n04 _stmt = _connection.B0(_sql);
            try {
                // Bind positions start at 1 and match the single ? in the SQL.
                int _argIndex = 1;
                _stmt.K(_argIndex, id);
                final int _columnIndexOfId = o04.d(_stmt, "id");
                final int _columnIndexOfName = o04.d(_stmt, "name");
                final int _columnIndexOfLogoUrl = o04.d(_stmt, "logoUrl");
                final int _columnIndexOfOrderIndex = o04.d(_stmt, "orderIndex");
                final NetworkEntity _result;
                // Uses if, not while, so only the first row is mapped; any further rows with the
                // same id would be ignored.
                if (_stmt.w0()) {
                    final String _tmpId;
                    _tmpId = _stmt.d0(_columnIndexOfId);
                    final String _tmpName;
                    _tmpName = _stmt.d0(_columnIndexOfName);
                    final String _tmpLogoUrl;
                    _tmpLogoUrl = _stmt.d0(_columnIndexOfLogoUrl);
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
        }, __db, true, false);
    }

    // Returns the channels whose networkId equals the argument, ordered by orderIndex; a network
    // with no channels, or an id that matches no network, gives an empty list.
    @Override
    public Object getChannelsForNetwork(final String networkId,
            final kj0<? super List<ChannelEntity>> $completion) {
        final String _sql = "SELECT * FROM channels WHERE networkId = ? ORDER BY orderIndex";
        return bn0.b($completion, (jk1<d04, List<ChannelEntity>>) _connection -> {
            final n04 _stmt = _connection.B0(_sql);
            try {
                int _argIndex = 1;
                // networkId goes in as a bound value, never pasted into the SQL text, so any
                // string can be passed.
                _stmt.K(_argIndex, networkId);
                final int _columnIndexOfId = o04.d(_stmt, "id");
                final int _columnIndexOfNetworkId = o04.d(_stmt, "networkId");
                final int _columnIndexOfName = o04.d(_stmt, "name");
                final int _columnIndexOfLogoUrl = o04.d(_stmt, "logoUrl");
                final int _columnIndexOfOrderIndex = o04.d(_stmt, "orderIndex");
                // sourcesJson is read as plain text and handed to ChannelEntity as is; nothing
                // here parses it.
                final int _columnIndexOfSourcesJson = o04.d(_stmt, "sourcesJson");
                final List<ChannelEntity> _result = new ArrayList<ChannelEntity>();
                while (_stmt.w0()) {
                    final ChannelEntity _item;
                    final String _tmpId;
                    _tmpId = _stmt.d0(_columnIndexOfId);
                    final String _tmpNetworkId;
                    _tmpNetworkId = _stmt.d0(_columnIndexOfNetworkId);
                    final String _tmpName;
                    _tmpName = _stmt.d0(_columnIndexOfName);
                    final String _tmpLogoUrl;
                    _tmpLogoUrl = _stmt.d0(_columnIndexOfLogoUrl);
                    final int _tmpOrderIndex;
                    // Same narrowing as in the network readers: the long is cast to int without a
                    // range check.
                    _tmpOrderIndex = (int) (_stmt.getLong(_columnIndexOfOrderIndex));
                    final String _tmpSourcesJson;
                    _tmpSourcesJson = _stmt.d0(_columnIndexOfSourcesJson);
                    _item = new ChannelEntity(_tmpId,_tmpNetworkId,_tmpName,_tmpLogoUrl,_tmpOrderIndex,_tmpSourcesJson);
                    _result.add(_item);
                }
                return _result;
            } finally {
                _stmt.close();
            }
        }, __db, true, false);
    }

    // Flow version of getChannelsForNetwork; networkId is captured and bound on each run of the
    // lambda, so every dd1 stays tied to the one network it was created for.
    @Override
    public dd1<List<ChannelEntity>> getChannelsFlow(final String networkId) {
        final String _sql = "SELECT * FROM channels WHERE networkId = ? ORDER BY orderIndex";
        // Only channels is listed, matching the FROM clause; the network row itself is not read by
        // this query.
        return (dd1<List<ChannelEntity>>) (dd1) z61.a(__db, new String[] {"channels"}, (jk1<d04, List<ChannelEntity>>) _connection -> {
            final n04 _stmt = _connection.B0(_sql);
            try {
                int _argIndex = 1;
                _stmt.K(_argIndex, networkId);
                final int _columnIndexOfId = o04.d(_stmt, "id");
                final int _columnIndexOfNetworkId = o04.d(_stmt, "networkId");
                final int _columnIndexOfName = o04.d(_stmt, "name");
                final int _columnIndexOfLogoUrl = o04.d(_stmt, "logoUrl");
                final int _columnIndexOfOrderIndex = o04.d(_stmt, "orderIndex");
                final int _columnIndexOfSourcesJson = o04.d(_stmt, "sourcesJson");
                final List<ChannelEntity> _result = new ArrayList<ChannelEntity>();
                while (_stmt.w0()) {
                    final ChannelEntity _item;
                    final String _tmpId;
                    _tmpId = _stmt.d0(_columnIndexOfId);
                    final String _tmpNetworkId;
                    _tmpNetworkId = _stmt.d0(_columnIndexOfNetworkId);
                    final String _tmpName;
                    _tmpName = _stmt.d0(_columnIndexOfName);
                    final String _tmpLogoUrl;
                    _tmpLogoUrl = _stmt.d0(_columnIndexOfLogoUrl);
                    final int _tmpOrderIndex;
                    _tmpOrderIndex = (int) (_stmt.getLong(_columnIndexOfOrderIndex));
                    final String _tmpSourcesJson;
                    _tmpSourcesJson = _stmt.d0(_columnIndexOfSourcesJson);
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
            final kj0<? super List<ChannelEntity>> $completion) {
        // The % signs are joined to the bound value in SQL with ||, so % or _ typed by the user
        // also act as wildcards.
        final String _sql = "SELECT * FROM channels WHERE name LIKE '%' || ? || '%'";
        return bn0.b($completion, (jk1<d04, List<ChannelEntity>>) _connection -> {
            final n04 _stmt = _connection.B0(_sql);
            try {
                int _argIndex = 1;
                _stmt.K(_argIndex, query);
                final int _columnIndexOfId = o04.d(_stmt, "id");
                final int _columnIndexOfNetworkId = o04.d(_stmt, "networkId");
                final int _columnIndexOfName = o04.d(_stmt, "name");
                final int _columnIndexOfLogoUrl = o04.d(_stmt, "logoUrl");
                final int _columnIndexOfOrderIndex = o04.d(_stmt, "orderIndex");
                final int _columnIndexOfSourcesJson = o04.d(_stmt, "sourcesJson");
                final List<ChannelEntity> _result = new ArrayList<ChannelEntity>();
                while (_stmt.w0()) {
                    final ChannelEntity _item;
                    final String _tmpId;
                    _tmpId = _stmt.d0(_columnIndexOfId);
                    final String _tmpNetworkId;
                    _tmpNetworkId = _stmt.d0(_columnIndexOfNetworkId);
                    final String _tmpName;
                    _tmpName = _stmt.d0(_columnIndexOfName);
                    final String _tmpLogoUrl;
                    _tmpLogoUrl = _stmt.d0(_columnIndexOfLogoUrl);
                    final int _tmpOrderIndex;
                    _tmpOrderIndex = (int) (_stmt.getLong(_columnIndexOfOrderIndex));
                    final String _tmpSourcesJson;
                    _tmpSourcesJson = _stmt.d0(_columnIndexOfSourcesJson);
                    _item = new ChannelEntity(_tmpId,_tmpNetworkId,_tmpName,_tmpLogoUrl,_tmpOrderIndex,_tmpSourcesJson);
                    _result.add(_item);
                }
                return _result;
            } finally {
                _stmt.close();
            }
        }, __db, true, false);
    }

    // Returns the movies of one category ordered by orderIndex; the category is not checked to
    // exist, so an unknown id gives an empty list.
    @Override
    public Object getMoviesForCategory(final String categoryId,
            final kj0<? super List<MovieEntity>> $completion) {
        final String _sql = "SELECT * FROM movies WHERE categoryId = ? ORDER BY orderIndex";
        return bn0.b($completion, (jk1<d04, List<MovieEntity>>) _connection -> {
            final n04 _stmt = _connection.B0(_sql);
            try {
                int _argIndex = 1;
                _stmt.K(_argIndex, categoryId);
                final int _columnIndexOfId = o04.d(_stmt, "id");
                final int _columnIndexOfCategoryId = o04.d(_stmt, "categoryId");
                final int _columnIndexOfTitle = o04.d(_stmt, "title");
                final int _columnIndexOfDescription = o04.d(_stmt, "description");
                final int _columnIndexOfLogoUrl = o04.d(_stmt, "logoUrl");
                final int _columnIndexOfBackdropUrl = o04.d(_stmt, "backdropUrl");
                // year and rating are read as text like the other descriptive fields, so they come
                // back exactly as stored, with no numeric conversion.
                final int _columnIndexOfYear = o04.d(_stmt, "year");
                final int _columnIndexOfRating = o04.d(_stmt, "rating");
                final int _columnIndexOfGenre = o04.d(_stmt, "genre");
                final int _columnIndexOfOrderIndex = o04.d(_stmt, "orderIndex");
                // serversJson is passed through as raw text into the last MovieEntity argument.
                final int _columnIndexOfServersJson = o04.d(_stmt, "serversJson");
                final List<MovieEntity> _result = new ArrayList<MovieEntity>();
                while (_stmt.w0()) {
                    final MovieEntity _item;
                    final String _tmpId;
                    _tmpId = _stmt.d0(_columnIndexOfId);
                    final String _tmpCategoryId;
                    _tmpCategoryId = _stmt.d0(_columnIndexOfCategoryId);
                    final String _tmpTitle;
                    _tmpTitle = _stmt.d0(_columnIndexOfTitle);
                    final String _tmpDescription;
                    _tmpDescription = _stmt.d0(_columnIndexOfDescription);
                    final String _tmpLogoUrl;
                    _tmpLogoUrl = _stmt.d0(_columnIndexOfLogoUrl);
                    final String _tmpBackdropUrl;
                    _tmpBackdropUrl = _stmt.d0(_columnIndexOfBackdropUrl);
                    final String _tmpYear;
                    _tmpYear = _stmt.d0(_columnIndexOfYear);
                    final String _tmpRating;
                    _tmpRating = _stmt.d0(_columnIndexOfRating);
                    final String _tmpGenre;
                    _tmpGenre = _stmt.d0(_columnIndexOfGenre);
                    final int _tmpOrderIndex;
                    _tmpOrderIndex = (int) (_stmt.getLong(_columnIndexOfOrderIndex));
                    final String _tmpServersJson;
                    _tmpServersJson = _stmt.d0(_columnIndexOfServersJson);
                    // Constructor argument order must follow the column reads above; swapping two
                    // text fields would compile and silently mix values.
                    _item = new MovieEntity(_tmpId,_tmpCategoryId,_tmpTitle,_tmpDescription,_tmpLogoUrl,_tmpBackdropUrl,_tmpYear,_tmpRating,_tmpGenre,_tmpOrderIndex,_tmpServersJson);
                    _result.add(_item);
                }
                return _result;
            } finally {
                _stmt.close();
            }
        }, __db, true, false);
    }

    // Matches movies whose title contains the query, using the same '%' || ? || '%' pattern as
    // searchChannels; it filters on title only, not description or genre, and has no ORDER BY.
    @Override
    public Object searchMovies(final String query, final kj0<? super List<MovieEntity>> $completion) {
        final String _sql = "SELECT * FROM movies WHERE title LIKE '%' || ? || '%'";
        return bn0.b($completion, (jk1<d04, List<MovieEntity>>) _connection -> {
            final n04 _stmt = _connection.B0(_sql);
            try {
                int _argIndex = 1;
                _stmt.K(_argIndex, query);
                final int _columnIndexOfId = o04.d(_stmt, "id");
                final int _columnIndexOfCategoryId = o04.d(_stmt, "categoryId");
                final int _columnIndexOfTitle = o04.d(_stmt, "title");
                final int _columnIndexOfDescription = o04.d(_stmt, "description");
                final int _columnIndexOfLogoUrl = o04.d(_stmt, "logoUrl");
                final int _columnIndexOfBackdropUrl = o04.d(_stmt, "backdropUrl");
                final int _columnIndexOfYear = o04.d(_stmt, "year");
                final int _columnIndexOfRating = o04.d(_stmt, "rating");
                final int _columnIndexOfGenre = o04.d(_stmt, "genre");
                final int _columnIndexOfOrderIndex = o04.d(_stmt, "orderIndex");
                final int _columnIndexOfServersJson = o04.d(_stmt, "serversJson");
                final List<MovieEntity> _result = new ArrayList<MovieEntity>();
                while (_stmt.w0()) {
                    final MovieEntity _item;
                    final String _tmpId;
                    _tmpId = _stmt.d0(_columnIndexOfId);
                    final String _tmpCategoryId;
                    _tmpCategoryId = _stmt.d0(_columnIndexOfCategoryId);
                    final String _tmpTitle;
                    _tmpTitle = _stmt.d0(_columnIndexOfTitle);
                    final String _tmpDescription;
                    _tmpDescription = _stmt.d0(_columnIndexOfDescription);
                    final String _tmpLogoUrl;
                    _tmpLogoUrl = _stmt.d0(_columnIndexOfLogoUrl);
                    final String _tmpBackdropUrl;
                    _tmpBackdropUrl = _stmt.d0(_columnIndexOfBackdropUrl);
                    final String _tmpYear;
                    _tmpYear = _stmt.d0(_columnIndexOfYear);
                    final String _tmpRating;
                    _tmpRating = _stmt.d0(_columnIndexOfRating);
                    final String _tmpGenre;
                    _tmpGenre = _stmt.d0(_columnIndexOfGenre);
                    final int _tmpOrderIndex;
                    _tmpOrderIndex = (int) (_stmt.getLong(_columnIndexOfOrderIndex));
                    final String _tmpServersJson;
                    _tmpServersJson = _stmt.d0(_columnIndexOfServersJson);
                    _item = new MovieEntity(_tmpId,_tmpCategoryId,_tmpTitle,_tmpDescription,_tmpLogoUrl,_tmpBackdropUrl,_tmpYear,_tmpRating,_tmpGenre,_tmpOrderIndex,_tmpServersJson);
                    _result.add(_item);
                }
                return _result;
            } finally {
                _stmt.close();
            }
        }, __db, true, false);
    }

    // Same shape as getMoviesForCategory but on the series table, whose last column is seasonsJson
    // instead of serversJson.
    @Override
    public Object getSeriesForCategory(final String categoryId,
            final kj0<? super List<SeriesEntity>> $completion) {
        final String _sql = "SELECT * FROM series WHERE categoryId = ? ORDER BY orderIndex";
        return bn0.b($completion, (jk1<d04, List<SeriesEntity>>) _connection -> {
            final n04 _stmt = _connection.B0(_sql);
            try {
                int _argIndex = 1;
                _stmt.K(_argIndex, categoryId);
                final int _columnIndexOfId = o04.d(_stmt, "id");
                final int _columnIndexOfCategoryId = o04.d(_stmt, "categoryId");
                final int _columnIndexOfTitle = o04.d(_stmt, "title");
                final int _columnIndexOfDescription = o04.d(_stmt, "description");
                final int _columnIndexOfLogoUrl = o04.d(_stmt, "logoUrl");
                final int _columnIndexOfBackdropUrl = o04.d(_stmt, "backdropUrl");
                final int _columnIndexOfYear = o04.d(_stmt, "year");
                final int _columnIndexOfRating = o04.d(_stmt, "rating");
                final int _columnIndexOfGenre = o04.d(_stmt, "genre");
                final int _columnIndexOfOrderIndex = o04.d(_stmt, "orderIndex");
                // seasonsJson is read as text and not parsed here.
                final int _columnIndexOfSeasonsJson = o04.d(_stmt, "seasonsJson");
                final List<SeriesEntity> _result = new ArrayList<SeriesEntity>();
                while (_stmt.w0()) {
                    final SeriesEntity _item;
                    final String _tmpId;
                    _tmpId = _stmt.d0(_columnIndexOfId);
                    final String _tmpCategoryId;
                    _tmpCategoryId = _stmt.d0(_columnIndexOfCategoryId);
                    final String _tmpTitle;
                    _tmpTitle = _stmt.d0(_columnIndexOfTitle);
                    final String _tmpDescription;
                    _tmpDescription = _stmt.d0(_columnIndexOfDescription);
                    final String _tmpLogoUrl;
                    _tmpLogoUrl = _stmt.d0(_columnIndexOfLogoUrl);
                    final String _tmpBackdropUrl;
                    _tmpBackdropUrl = _stmt.d0(_columnIndexOfBackdropUrl);
                    final String _tmpYear;
                    _tmpYear = _stmt.d0(_columnIndexOfYear);
                    final String _tmpRating;
                    _tmpRating = _stmt.d0(_columnIndexOfRating);
                    final String _tmpGenre;
                    _tmpGenre = _stmt.d0(_columnIndexOfGenre);
                    final int _tmpOrderIndex;
                    _tmpOrderIndex = (int) (_stmt.getLong(_columnIndexOfOrderIndex));
                    final String _tmpSeasonsJson;
                    _tmpSeasonsJson = _stmt.d0(_columnIndexOfSeasonsJson);
                    _item = new SeriesEntity(_tmpId,_tmpCategoryId,_tmpTitle,_tmpDescription,_tmpLogoUrl,_tmpBackdropUrl,_tmpYear,_tmpRating,_tmpGenre,_tmpOrderIndex,_tmpSeasonsJson);
                    _result.add(_item);
                }
                return _result;
            } finally {
                _stmt.close();
            }
        }, __db, true, false);
    }

    // Contains-match on series titles; like searchMovies, an empty query returns every series with
    // a non-null title.
    @Override
    public Object searchSeries(final String query, final kj0<? super List<SeriesEntity>> $completion) {
        final String _sql = "SELECT * FROM series WHERE title LIKE '%' || ? || '%'";
        return bn0.b($completion, (jk1<d04, List<SeriesEntity>>) _connection -> {
            final n04 _stmt = _connection.B0(_sql);
            try {
                int _argIndex = 1;
                _stmt.K(_argIndex, query);
                final int _columnIndexOfId = o04.d(_stmt, "id");
                final int _columnIndexOfCategoryId = o04.d(_stmt, "categoryId");
                final int _columnIndexOfTitle = o04.d(_stmt, "title");
                final int _columnIndexOfDescription = o04.d(_stmt, "description");
                final int _columnIndexOfLogoUrl = o04.d(_stmt, "logoUrl");
                final int _columnIndexOfBackdropUrl = o04.d(_stmt, "backdropUrl");
                final int _columnIndexOfYear = o04.d(_stmt, "year");
                final int _columnIndexOfRating = o04.d(_stmt, "rating");
                final int _columnIndexOfGenre = o04.d(_stmt, "genre");
                final int _columnIndexOfOrderIndex = o04.d(_stmt, "orderIndex");
                final int _columnIndexOfSeasonsJson = o04.d(_stmt, "seasonsJson");
                final List<SeriesEntity> _result = new ArrayList<SeriesEntity>();
                while (_stmt.w0()) {
                    final SeriesEntity _item;
                    final String _tmpId;
                    _tmpId = _stmt.d0(_columnIndexOfId);
                    final String _tmpCategoryId;
                    _tmpCategoryId = _stmt.d0(_columnIndexOfCategoryId);
                    final String _tmpTitle;
                    _tmpTitle = _stmt.d0(_columnIndexOfTitle);
                    final String _tmpDescription;
                    _tmpDescription = _stmt.d0(_columnIndexOfDescription);
                    final String _tmpLogoUrl;
                    _tmpLogoUrl = _stmt.d0(_columnIndexOfLogoUrl);
                    final String _tmpBackdropUrl;
                    _tmpBackdropUrl = _stmt.d0(_columnIndexOfBackdropUrl);
                    final String _tmpYear;
                    _tmpYear = _stmt.d0(_columnIndexOfYear);
                    final String _tmpRating;
                    _tmpRating = _stmt.d0(_columnIndexOfRating);
                    final String _tmpGenre;
                    _tmpGenre = _stmt.d0(_columnIndexOfGenre);
                    final int _tmpOrderIndex;
                    _tmpOrderIndex = (int) (_stmt.getLong(_columnIndexOfOrderIndex));
                    final String _tmpSeasonsJson;
                    _tmpSeasonsJson = _stmt.d0(_columnIndexOfSeasonsJson);
                    _item = new SeriesEntity(_tmpId,_tmpCategoryId,_tmpTitle,_tmpDescription,_tmpLogoUrl,_tmpBackdropUrl,_tmpYear,_tmpRating,_tmpGenre,_tmpOrderIndex,_tmpSeasonsJson);
                    _result.add(_item);
                }
                return _result;
            } finally {
                _stmt.close();
            }
        }, __db, true, false);
    }

    // Returns the category matching both id and type, or null; the same id under another type is a
    // different row for this query, and LIMIT 1 keeps at most one row.
    @Override
    public Object getCategoryById(final String id, final String type,
            final kj0<? super CategoryEntity> $completion) {
        final String _sql = "SELECT * FROM categories WHERE id = ? AND type = ? LIMIT 1";
        return bn0.b($completion, (jk1<d04, CategoryEntity>) _connection -> {
            final n04 _stmt = _connection.B0(_sql);
            try {
                int _argIndex = 1;
                _stmt.K(_argIndex, id);
                // type binds to the second ?, after id; swapping the two indexes would compare id
                // with type and find nothing.
                _argIndex = 2;
                _stmt.K(_argIndex, type);
                final int _columnIndexOfId = o04.d(_stmt, "id");
                final int _columnIndexOfName = o04.d(_stmt, "name");
                final int _columnIndexOfOrderIndex = o04.d(_stmt, "orderIndex");
                final int _columnIndexOfType = o04.d(_stmt, "type");
                final CategoryEntity _result;
                if (_stmt.w0()) {
                    final String _tmpId;
                    _tmpId = _stmt.d0(_columnIndexOfId);
                    final String _tmpName;
                    _tmpName = _stmt.d0(_columnIndexOfName);
                    final int _tmpOrderIndex;
                    _tmpOrderIndex = (int) (_stmt.getLong(_columnIndexOfOrderIndex));
                    final String _tmpType;
                    _tmpType = _stmt.d0(_columnIndexOfType);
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
        }, __db, true, false);
    }

    // dd1 of the categories of one type, ordered by orderIndex; type is captured and bound on each
    // run of the lambda.
    @Override
    public dd1<List<CategoryEntity>> getCategoriesFlow(final String type) {
        final String _sql = "SELECT * FROM categories WHERE type = ? ORDER BY orderIndex";
        // Only categories is listed because the query reads no other table.
        return (dd1<List<CategoryEntity>>) (dd1) z61.a(__db, new String[] {"categories"}, (jk1<d04, List<CategoryEntity>>) _connection -> {
            final n04 _stmt = _connection.B0(_sql);
            try {
                int _argIndex = 1;
                _stmt.K(_argIndex, type);
                final int _columnIndexOfId = o04.d(_stmt, "id");
                final int _columnIndexOfName = o04.d(_stmt, "name");
                final int _columnIndexOfOrderIndex = o04.d(_stmt, "orderIndex");
                final int _columnIndexOfType = o04.d(_stmt, "type");
                final List<CategoryEntity> _result = new ArrayList<CategoryEntity>();
                while (_stmt.w0()) {
                    final CategoryEntity _item;
                    final String _tmpId;
                    _tmpId = _stmt.d0(_columnIndexOfId);
                    final String _tmpName;
                    _tmpName = _stmt.d0(_columnIndexOfName);
                    final int _tmpOrderIndex;
                    _tmpOrderIndex = (int) (_stmt.getLong(_columnIndexOfOrderIndex));
                    final String _tmpType;
                    _tmpType = _stmt.d0(_columnIndexOfType);
                    _item = new CategoryEntity(_tmpId,_tmpName,_tmpOrderIndex,_tmpType);
                    _result.add(_item);
                }
                return _result;
            } finally {
                _stmt.close();
            }
        });
    }

    // dd1 of every match ordered by orderIndex; its mapping is the same as in getAllMatches and
    // must be kept in step with it.
    @Override
    public dd1<List<MatchEntity>> getAllMatchesFlow() {
        final String _sql = "SELECT * FROM matches ORDER BY orderIndex";
        return (dd1<List<MatchEntity>>) (dd1) z61.a(__db, new String[] {"matches"}, (jk1<d04, List<MatchEntity>>) _connection -> {
            final n04 _stmt = _connection.B0(_sql);
            try {
                final int _columnIndexOfId = o04.d(_stmt, "id");
                final int _columnIndexOfHomeTeam = o04.d(_stmt, "homeTeam");
                final int _columnIndexOfAwayTeam = o04.d(_stmt, "awayTeam");
                final int _columnIndexOfHomeLogo = o04.d(_stmt, "homeLogo");
                final int _columnIndexOfAwayLogo = o04.d(_stmt, "awayLogo");
                final int _columnIndexOfMatchTime = o04.d(_stmt, "matchTime");
                final int _columnIndexOfCompetition = o04.d(_stmt, "competition");
                final int _columnIndexOfStatus = o04.d(_stmt, "status");
                final int _columnIndexOfHomeScore = o04.d(_stmt, "homeScore");
                final int _columnIndexOfAwayScore = o04.d(_stmt, "awayScore");
                final int _columnIndexOfJsonChannels = o04.d(_stmt, "jsonChannels");
                // isTomorrow is looked up like the text columns but read as a number below.
                final int _columnIndexOfIsTomorrow = o04.d(_stmt, "isTomorrow");
                final int _columnIndexOfOrderIndex = o04.d(_stmt, "orderIndex");
                final List<MatchEntity> _result = new ArrayList<MatchEntity>();
                while (_stmt.w0()) {
                    final MatchEntity _item;
                    final String _tmpId;
                    _tmpId = _stmt.d0(_columnIndexOfId);
                    final String _tmpHomeTeam;
                    _tmpHomeTeam = _stmt.d0(_columnIndexOfHomeTeam);
                    final String _tmpAwayTeam;
                    _tmpAwayTeam = _stmt.d0(_columnIndexOfAwayTeam);
                    final String _tmpHomeLogo;
                    _tmpHomeLogo = _stmt.d0(_columnIndexOfHomeLogo);
                    final String _tmpAwayLogo;
                    _tmpAwayLogo = _stmt.d0(_columnIndexOfAwayLogo);
                    final String _tmpMatchTime;
                    _tmpMatchTime = _stmt.d0(_columnIndexOfMatchTime);
                    final String _tmpCompetition;
                    _tmpCompetition = _stmt.d0(_columnIndexOfCompetition);
                    final String _tmpStatus;
                    _tmpStatus = _stmt.d0(_columnIndexOfStatus);
                    final String _tmpHomeScore;
                    _tmpHomeScore = _stmt.d0(_columnIndexOfHomeScore);
                    final String _tmpAwayScore;
                    _tmpAwayScore = _stmt.d0(_columnIndexOfAwayScore);
                    final String _tmpJsonChannels;
                    _tmpJsonChannels = _stmt.d0(_columnIndexOfJsonChannels);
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
    public Object getAllMatches(final kj0<? super List<MatchEntity>> $completion) {
        final String _sql = "SELECT * FROM matches ORDER BY orderIndex";
        return bn0.b($completion, (jk1<d04, List<MatchEntity>>) _connection -> {
            final n04 _stmt = _connection.B0(_sql);
            try {
                final int _columnIndexOfId = o04.d(_stmt, "id");
                final int _columnIndexOfHomeTeam = o04.d(_stmt, "homeTeam");
                final int _columnIndexOfAwayTeam = o04.d(_stmt, "awayTeam");
                final int _columnIndexOfHomeLogo = o04.d(_stmt, "homeLogo");
                final int _columnIndexOfAwayLogo = o04.d(_stmt, "awayLogo");
                final int _columnIndexOfMatchTime = o04.d(_stmt, "matchTime");
                final int _columnIndexOfCompetition = o04.d(_stmt, "competition");
                final int _columnIndexOfStatus = o04.d(_stmt, "status");
                final int _columnIndexOfHomeScore = o04.d(_stmt, "homeScore");
                final int _columnIndexOfAwayScore = o04.d(_stmt, "awayScore");
                final int _columnIndexOfJsonChannels = o04.d(_stmt, "jsonChannels");
                final int _columnIndexOfIsTomorrow = o04.d(_stmt, "isTomorrow");
                final int _columnIndexOfOrderIndex = o04.d(_stmt, "orderIndex");
                final List<MatchEntity> _result = new ArrayList<MatchEntity>();
                while (_stmt.w0()) {
                    final MatchEntity _item;
                    final String _tmpId;
                    _tmpId = _stmt.d0(_columnIndexOfId);
                    final String _tmpHomeTeam;
                    _tmpHomeTeam = _stmt.d0(_columnIndexOfHomeTeam);
                    final String _tmpAwayTeam;
                    _tmpAwayTeam = _stmt.d0(_columnIndexOfAwayTeam);
                    final String _tmpHomeLogo;
                    _tmpHomeLogo = _stmt.d0(_columnIndexOfHomeLogo);
                    final String _tmpAwayLogo;
                    _tmpAwayLogo = _stmt.d0(_columnIndexOfAwayLogo);
                    final String _tmpMatchTime;
                    _tmpMatchTime = _stmt.d0(_columnIndexOfMatchTime);
                    final String _tmpCompetition;
                    _tmpCompetition = _stmt.d0(_columnIndexOfCompetition);
                    final String _tmpStatus;
                    _tmpStatus = _stmt.d0(_columnIndexOfStatus);
                    final String _tmpHomeScore;
                    _tmpHomeScore = _stmt.d0(_columnIndexOfHomeScore);
                    final String _tmpAwayScore;
                    _tmpAwayScore = _stmt.d0(_columnIndexOfAwayScore);
                    final String _tmpJsonChannels;
                    _tmpJsonChannels = _stmt.d0(_columnIndexOfJsonChannels);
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
        }, __db, true, false);
    }

    // Returns the sync state stored for one section, or null when that section has never been
    // written.
    @Override
    public Object getSyncState(final String section,
            final kj0<? super CatalogSyncState> $completion) {
        final String _sql = "SELECT * FROM catalog_sync_state WHERE section = ?";
        return bn0.b($completion, (jk1<d04, CatalogSyncState>) _connection -> {
            final n04 _stmt = _connection.B0(_sql);
            try {
                int _argIndex = 1;
                _stmt.K(_argIndex, section);
                final int _columnIndexOfSection = o04.d(_stmt, "section");
                final int _columnIndexOfVersion = o04.d(_stmt, "version");
                final int _columnIndexOfUpdatedAt = o04.d(_stmt, "updatedAt");
                final CatalogSyncState _result;
                if (_stmt.w0()) {
                    final String _tmpSection;
                    _tmpSection = _stmt.d0(_columnIndexOfSection);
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
        }, __db, true, false);
    }

    // Returns true if any of catalog_sync_state, networks, categories, movies or series holds at
    // least one row; channels and matches are not consulted, so a database with only match rows
    // reports false. No method of this class deletes from catalog_sync_state, so after every clear
    // method here has run, a stored sync state still makes this true.
    @Override
    public Object hasCachedCatalog(final kj0<? super Boolean> $completion) {
        final String _sql = "SELECT EXISTS(SELECT 1 FROM catalog_sync_state) OR EXISTS(SELECT 1 FROM networks) OR EXISTS(SELECT 1 FROM categories) OR EXISTS(SELECT 1 FROM movies) OR EXISTS(SELECT 1 FROM series)";
        return bn0.b($completion, (jk1<d04, Boolean>) _connection -> {
            final n04 _stmt = _connection.B0(_sql);
            try {
                final Boolean _result;
                if (_stmt.w0()) {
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
        }, __db, true, false);
    }

    // Deletes every network row with the write flags false, true; channels whose networkId pointed
    // at them are not touched by this statement.
    @Override
    public Object clearNetworks(final kj0<? super x45> $completion) {
        final String _sql = "DELETE FROM networks";
        final Object _outcome = bn0.b($completion, (jk1<d04, x45>) _connection -> {
            final n04 _stmt = _connection.B0(_sql);
            try {
                // w0 is called once only to run the DELETE; its return value is ignored because a
                // DELETE yields no rows.
                _stmt.w0();
                return x45.a;
            } finally {
                _stmt.close();
            }
        }, __db, false, true);
        // As with the inserts, the suspension marker is returned as is and any finished outcome
        // becomes x45.a.
        if (_outcome == il0.COROUTINE_SUSPENDED) {
            return _outcome;
        }
        return x45.a;
    }

    // Deletes every channel in all networks; there is no per-network delete in this class.
    @Override
    public Object clearChannels(final kj0<? super x45> $completion) {
        final String _sql = "DELETE FROM channels";
        final Object _outcome = bn0.b($completion, (jk1<d04, x45>) _connection -> {
            final n04 _stmt = _connection.B0(_sql);
            try {
                _stmt.w0();
                return x45.a;
            } finally {
                _stmt.close();
            }
        }, __db, false, true);
        if (_outcome == il0.COROUTINE_SUSPENDED) {
            return _outcome;
        }
        return x45.a;
    }

    // Deletes every movie regardless of category.
    @Override
    public Object clearMovies(final kj0<? super x45> $completion) {
        final String _sql = "DELETE FROM movies";
        final Object _outcome = bn0.b($completion, (jk1<d04, x45>) _connection -> {
            final n04 _stmt = _connection.B0(_sql);
            try {
                _stmt.w0();
                return x45.a;
            } finally {
                _stmt.close();
            }
        }, __db, false, true);
        if (_outcome == il0.COROUTINE_SUSPENDED) {
            return _outcome;
        }
        return x45.a;
    }

    // Deletes every series regardless of category.
    @Override
    public Object clearSeries(final kj0<? super x45> $completion) {
        final String _sql = "DELETE FROM series";
        final Object _outcome = bn0.b($completion, (jk1<d04, x45>) _connection -> {
            final n04 _stmt = _connection.B0(_sql);
            try {
                _stmt.w0();
                return x45.a;
            } finally {
                _stmt.close();
            }
        }, __db, false, true);
        if (_outcome == il0.COROUTINE_SUSPENDED) {
            return _outcome;
        }
        return x45.a;
    }

    // Deletes categories of every type; use clearCategoriesByType to keep the other types.
    @Override
    public Object clearCategories(final kj0<? super x45> $completion) {
        final String _sql = "DELETE FROM categories";
        final Object _outcome = bn0.b($completion, (jk1<d04, x45>) _connection -> {
            final n04 _stmt = _connection.B0(_sql);
            try {
                _stmt.w0();
                return x45.a;
            } finally {
                _stmt.close();
            }
        }, __db, false, true);
        if (_outcome == il0.COROUTINE_SUSPENDED) {
            return _outcome;
        }
        return x45.a;
    }

    // Deletes only the categories whose type equals the argument; rows of any other type survive,
    // and a type with no rows makes this a no-op.
    @Override
    public Object clearCategoriesByType(final String type, final kj0<? super x45> $completion) {
        final String _sql = "DELETE FROM categories WHERE type = ?";
        final Object _outcome = bn0.b($completion, (jk1<d04, x45>) _connection -> {
            final n04 _stmt = _connection.B0(_sql);
            try {
                int _argIndex = 1;
                // type is bound before w0 runs the statement; running it unbound would not target
                // the intended type.
                _stmt.K(_argIndex, type);
                _stmt.w0();
                return x45.a;
            } finally {
                _stmt.close();
            }
        }, __db, false, true);
        if (_outcome == il0.COROUTINE_SUSPENDED) {
            return _outcome;
        }
        return x45.a;
    }

    // Deletes every match, including those flagged isTomorrow.
    @Override
    public Object clearMatches(final kj0<? super x45> $completion) {
        final String _sql = "DELETE FROM matches";
        final Object _outcome = bn0.b($completion, (jk1<d04, x45>) _connection -> {
            final n04 _stmt = _connection.B0(_sql);
            try {
                _stmt.w0();
                return x45.a;
            } finally {
                _stmt.close();
            }
        }, __db, false, true);
        if (_outcome == il0.COROUTINE_SUSPENDED) {
            return _outcome;
        }
        return x45.a;
    }

    // Static helper reached through the Companion field; it holds no state of its own.
    public static final class Companion {
        private Companion() {
        }

        /**
         * Returns the list stored in z41.i, the same object on every call, rather than building a
         * new list.
         */
        public final List<m02<?>> getRequiredConverters() {
            return z41.i;
        }
    }
}
