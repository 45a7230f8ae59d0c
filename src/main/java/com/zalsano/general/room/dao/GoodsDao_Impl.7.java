/*
 * Implements the goods DAO on a Room database with hand-written SQL and manual cursor-to-object
 * mapping. observeGoodsCate returns a coroutine Flow of category rows filtered by their used flag.
 * Room re-runs that query whenever the goods_category table is invalidated, and each run rebuilds
 * a fresh list. getGoodsByKey is a blocking, one-shot search inside an explicit transaction. It
 * matches one key against several identifying columns of goods rows that belong to one store and
 * merchant, caps the number of rows, and maps each row positionally into a GoodsBean. Both methods
 * read through the single shared RoomDatabase held in __db.
 */
package com.zalsano.general.room.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.zalsano.general.room.GoodsBean;
import com.zalsano.general.room.GoodsCategoryBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Every query here binds arguments by 1-based index into a pooled RoomSQLiteQuery, so the number
 * passed to acquire must equal the count of ? placeholders in the SQL. Each column is looked up by
 * name before the row loop, so reordering table columns is harmless, but renaming one makes
 * getColumnIndexOrThrow fail.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GoodsDao_Impl implements GoodsDao {
  // Shared by both methods: it runs the queries, supplies the invalidation tracking that drives
  // the Flow, and owns the transaction used by getGoodsByKey.
  private final RoomDatabase __db;

  // Emits the matching categories, ordered by code, on first collection and again after each
  // change to goods_category. An empty table yields an empty list rather than no emission.
  @Override
  public Flow<List<GoodsCategoryBean>> observeGoodsCate(final boolean used) {
    // If code values are stored as text, ordering is lexical, so "10" sorts before "9".
    final String _sql = "SELECT * FROM goods_category where used= ? order by code";
    // One bind slot for the single placeholder. The statement is acquired once here and reused by
    // every re-run of the Callable below, so it must not be released after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // SQLite has no boolean type, so the flag is bound as 1 or 0 to match how used is stored and
    // read back below.
    _statement.bindLong(_argIndex, used ? 1L : 0L);
    // The false argument means the query is not wrapped in a transaction. The table-name array
    // lists the tables whose invalidation triggers a re-query; a new table joined into the SQL
    // would also need to be added here, or changes to it would not emit.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"goods_category"}, new Callable<List<GoodsCategoryBean>>() {
      @Override
      public List<GoodsCategoryBean> call() throws Exception {
        // Runs once per emission. Each call opens a new cursor, so lists from earlier emissions
        // are independent of later ones.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are resolved once per query rather than per row. A missing column throws here,
          // before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "used");
          final int _cursorIndexOfIsExpanded = CursorUtil.getColumnIndexOrThrow(_cursor, "isExpanded");
          // getCount presizes the list to the exact row count, so adding rows never forces the
          // list to grow.
          final List<GoodsCategoryBean> _result = new ArrayList<GoodsCategoryBean>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final GoodsCategoryBean _item;
            final String _tmpId;
            // Text columns are null-checked first so a SQL NULL becomes a Java null rather than
            // whatever getString would return.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final String _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            }
            final boolean _tmpUsed;
            final int _tmp;
            // Any non-zero integer counts as true, so 1 and 2 both map to true. A NULL here is not
            // checked for separately.
            _tmp = _cursor.getInt(_cursorIndexOfUsed);
            _tmpUsed = _tmp != 0;
            // The constructor takes only these five values. isExpanded is not a constructor
            // parameter, so it is applied with a setter after the object exists.
            _item = new GoodsCategoryBean(_tmpId,_tmpName,_tmpCode,_tmpParentId,_tmpUsed);
            final boolean _tmpIsExpanded;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsExpanded);
            _tmpIsExpanded = _tmp_1 != 0;
            // Restores the stored expanded state onto each item. Without this every category would
            // come back with whatever default the bean sets.
            _item.setExpanded(_tmpIsExpanded);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every path, including when a column lookup throws. The
          // statement is not released here, because later emissions reuse it.
          _cursor.close();
        }
      }

      // The pooled statement is returned only when this Callable is garbage-collected, which ties
      // its lifetime to the Flow rather than to any single query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking search that returns at most single rows. It must not run on the main thread, and it
  // returns a fully materialised list, not a live view.
  @Override
  public List<GoodsBean> getGoodsByKey(final String key, final int single, final String storeId,
      final String merchantId) {
    try {
      // key is bound five times. It must equal artNo exactly, or appear as a substring of barCode,
      // mnemonicCode, goodsName or goodsRestBarcode. For key "123", a barCode of "A1234" matches,
      // while an artNo of "A1234" only matches when barCode or another LIKE column also contains
      // it. SQLite LIKE ignores ASCII case by default, and any % or _ inside key acts as a
      // wildcard.
      final String _sql = "SELECT * FROM goods where storeId= ? and merchantId= ? and (artNo= ? or barCode like '%'||?||'%' or mnemonicCode like '%'||?||'%' or goodsName like '%'||?||'%' or goodsRestBarcode like '%'||?||'%') limit ?";
      // Eight slots: storeId, merchantId, the five key positions, and the limit.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 8);
      int _argIndex = 1;
      // Binding NULL makes "storeId = NULL" evaluate to NULL, so a null storeId (or merchantId)
      // returns an empty list rather than ignoring the filter.
      if (storeId == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, storeId);
      }
      _argIndex = 2;
      if (merchantId == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, merchantId);
      }
      _argIndex = 3;
      // With a null key, artNo = NULL and '%'||NULL||'%' both give NULL, so the OR group is never
      // true and no rows come back. The same bind is repeated for each of the five positions
      // because SQLite numbered placeholders are not shared here.
      if (key == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, key);
      }
      _argIndex = 4;
      if (key == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, key);
      }
      _argIndex = 5;
      if (key == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, key);
      }
      _argIndex = 6;
      if (key == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, key);
      }
      _argIndex = 7;
      if (key == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, key);
      }
      _argIndex = 8;
      // Bound as the LIMIT value. 0 returns an empty list, and in SQLite a negative limit means no
      // upper bound, so -1 returns every match.
      _statement.bindLong(_argIndex, single);
      // Guards against running this blocking call inside a suspending transaction, which would
      // conflict with the transaction opened on the next line.
      __db.assertNotSuspendingTransaction();
      // The read runs in a transaction so that every row comes from one consistent snapshot of the
      // goods table.
      __db.beginTransaction();
      try {
        // The false argument leaves the cursor unwrapped for cancellation. Rows are read eagerly
        // in the loop below, so the cursor never escapes this method.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Forty-six column indices are resolved up front. Each one feeds exactly one constructor
          // argument below, so adding a column to GoodsBean means adding a lookup, a read and an
          // argument in matching positions.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGoodsCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsCategoryId");
          final int _cursorIndexOfGoodsName = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsName");
          final int _cursorIndexOfRetailPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "retailPrice");
          final int _cursorIndexOfVipPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "vipPrice");
          final int _cursorIndexOfLowestPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "lowestPrice");
          final int _cursorIndexOfGoodsImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsImageUrl");
          final int _cursorIndexOfArtNo = CursorUtil.getColumnIndexOrThrow(_cursor, "artNo");
          final int _cursorIndexOfBarCode = CursorUtil.getColumnIndexOrThrow(_cursor, "barCode");
          final int _cursorIndexOfSpecs = CursorUtil.getColumnIndexOrThrow(_cursor, "specs");
          final int _cursorIndexOfSpecsStr = CursorUtil.getColumnIndexOrThrow(_cursor, "specsStr");
          final int _cursorIndexOfPluCode = CursorUtil.getColumnIndexOrThrow(_cursor, "pluCode");
          final int _cursorIndexOfMnemonicCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mnemonicCode");
          final int _cursorIndexOfPricingMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "pricingMethod");
          final int _cursorIndexOfInventoryNum = CursorUtil.getColumnIndexOrThrow(_cursor, "inventoryNum");
          final int _cursorIndexOfBargaining = CursorUtil.getColumnIndexOrThrow(_cursor, "bargaining");
          final int _cursorIndexOfGive = CursorUtil.getColumnIndexOrThrow(_cursor, "give");
          final int _cursorIndexOfVipDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "vipDiscount");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfPlaceOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "placeOrigin");
          final int _cursorIndexOfIsWidget = CursorUtil.getColumnIndexOrThrow(_cursor, "isWidget");
          final int _cursorIndexOfOpenPlusPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "openPlusPrice");
          final int _cursorIndexOfOpenVipPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "openVipPrice");
          final int _cursorIndexOfPlusVipPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "plusVipPrice");
          final int _cursorIndexOfUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "unitName");
          final int _cursorIndexOfGoodsRestBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsRestBarcode");
          final int _cursorIndexOfCustomPluCode = CursorUtil.getColumnIndexOrThrow(_cursor, "customPluCode");
          final int _cursorIndexOfSpecGoodsList = CursorUtil.getColumnIndexOrThrow(_cursor, "specGoodsList");
          final int _cursorIndexOfGoodsProduceTime = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsProduceTime");
          final int _cursorIndexOfQualityGuaranteePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "qualityGuaranteePeriod");
          final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
          final int _cursorIndexOfSupplierId = CursorUtil.getColumnIndexOrThrow(_cursor, "supplierId");
          final int _cursorIndexOfPurchasePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasePrice");
          final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantId");
          final int _cursorIndexOfBuyPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "buyPrice");
          final int _cursorIndexOfDeliveryPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryPrice");
          final int _cursorIndexOfOpenCombination = CursorUtil.getColumnIndexOrThrow(_cursor, "openCombination");
          final int _cursorIndexOfOpenSpecs = CursorUtil.getColumnIndexOrThrow(_cursor, "openSpecs");
          final int _cursorIndexOfFather = CursorUtil.getColumnIndexOrThrow(_cursor, "father");
          final int _cursorIndexOfOpenRecipe = CursorUtil.getColumnIndexOrThrow(_cursor, "openRecipe");
          final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
          final int _cursorIndexOfGuidePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "guidePrice");
          final int _cursorIndexOfGoodsAbbreviate = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsAbbreviate");
          final int _cursorIndexOfGoodsBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsBrandName");
          final int _cursorIndexOfGoodsLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsLevel");
          final int _cursorIndexOfDoWayStr = CursorUtil.getColumnIndexOrThrow(_cursor, "doWayStr");
          final List<GoodsBean> _result = new ArrayList<GoodsBean>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final GoodsBean _item;
            final int _tmpId;
            // id, goodsCategoryId, retailPrice, pricingMethod, inventoryNum and status are read as
            // primitives with no null check, so the mapping assumes these columns are never NULL.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpGoodsCategoryId;
            _tmpGoodsCategoryId = _cursor.getInt(_cursorIndexOfGoodsCategoryId);
            final String _tmpGoodsName;
            if (_cursor.isNull(_cursorIndexOfGoodsName)) {
              _tmpGoodsName = null;
            } else {
              _tmpGoodsName = _cursor.getString(_cursorIndexOfGoodsName);
            }
            final double _tmpRetailPrice;
            _tmpRetailPrice = _cursor.getDouble(_cursorIndexOfRetailPrice);
            // Prices that may be absent use boxed Double, so a NULL vipPrice stays null instead of
            // reading as 0.0. That keeps "no VIP price" distinct from a price of zero.
            final Double _tmpVipPrice;
            if (_cursor.isNull(_cursorIndexOfVipPrice)) {
              _tmpVipPrice = null;
            } else {
              _tmpVipPrice = _cursor.getDouble(_cursorIndexOfVipPrice);
            }
            final Double _tmpLowestPrice;
            if (_cursor.isNull(_cursorIndexOfLowestPrice)) {
              _tmpLowestPrice = null;
            } else {
              _tmpLowestPrice = _cursor.getDouble(_cursorIndexOfLowestPrice);
            }
            final String _tmpGoodsImageUrl;
            if (_cursor.isNull(_cursorIndexOfGoodsImageUrl)) {
              _tmpGoodsImageUrl = null;
            } else {
              _tmpGoodsImageUrl = _cursor.getString(_cursorIndexOfGoodsImageUrl);
            }
            final String _tmpArtNo;
            if (_cursor.isNull(_cursorIndexOfArtNo)) {
              _tmpArtNo = null;
            } else {
              _tmpArtNo = _cursor.getString(_cursorIndexOfArtNo);
            }
            final String _tmpBarCode;
            if (_cursor.isNull(_cursorIndexOfBarCode)) {
              _tmpBarCode = null;
            } else {
              _tmpBarCode = _cursor.getString(_cursorIndexOfBarCode);
            }
            final String _tmpSpecs;
            if (_cursor.isNull(_cursorIndexOfSpecs)) {
              _tmpSpecs = null;
            } else {
              _tmpSpecs = _cursor.getString(_cursorIndexOfSpecs);
            }
            final String _tmpSpecsStr;
            if (_cursor.isNull(_cursorIndexOfSpecsStr)) {
              _tmpSpecsStr = null;
            } else {
              _tmpSpecsStr = _cursor.getString(_cursorIndexOfSpecsStr);
            }
            // Boxed Integer keeps a missing PLU code as null rather than 0.
            final Integer _tmpPluCode;
            if (_cursor.isNull(_cursorIndexOfPluCode)) {
              _tmpPluCode = null;
            } else {
              _tmpPluCode = _cursor.getInt(_cursorIndexOfPluCode);
            }
            final String _tmpMnemonicCode;
            if (_cursor.isNull(_cursorIndexOfMnemonicCode)) {
              _tmpMnemonicCode = null;
            } else {
              _tmpMnemonicCode = _cursor.getString(_cursorIndexOfMnemonicCode);
            }
            final int _tmpPricingMethod;
            _tmpPricingMethod = _cursor.getInt(_cursorIndexOfPricingMethod);
            final double _tmpInventoryNum;
            _tmpInventoryNum = _cursor.getDouble(_cursorIndexOfInventoryNum);
            // Boolean flags such as bargaining, give and vipDiscount become true for any non-zero
            // stored value.
            final boolean _tmpBargaining;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfBargaining);
            _tmpBargaining = _tmp != 0;
            final boolean _tmpGive;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfGive);
            _tmpGive = _tmp_1 != 0;
            final boolean _tmpVipDiscount;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfVipDiscount);
            _tmpVipDiscount = _tmp_2 != 0;
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final String _tmpPlaceOrigin;
            if (_cursor.isNull(_cursorIndexOfPlaceOrigin)) {
              _tmpPlaceOrigin = null;
            } else {
              _tmpPlaceOrigin = _cursor.getString(_cursorIndexOfPlaceOrigin);
            }
            // isWidget is tri-state. It is first read as a nullable Integer, then converted: NULL
            // stays null, 0 becomes false, and any other value becomes true.
            final Integer _tmpIsWidget;
            if (_cursor.isNull(_cursorIndexOfIsWidget)) {
              _tmpIsWidget = null;
            } else {
              _tmpIsWidget = _cursor.getInt(_cursorIndexOfIsWidget);
            }
            // Separate variable because the bean expects a Boolean while the column holds an
            // integer. Passing the Integer itself would not match the constructor.
            final Boolean _tmpIsWidget_1;
            if (_tmpIsWidget == null) {
              _tmpIsWidget_1 = null;
            } else {
              _tmpIsWidget_1 = _tmpIsWidget != 0;
            }
            final boolean _tmpOpenPlusPrice;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfOpenPlusPrice);
            _tmpOpenPlusPrice = _tmp_3 != 0;
            final boolean _tmpOpenVipPrice;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfOpenVipPrice);
            _tmpOpenVipPrice = _tmp_4 != 0;
            final Double _tmpPlusVipPrice;
            if (_cursor.isNull(_cursorIndexOfPlusVipPrice)) {
              _tmpPlusVipPrice = null;
            } else {
              _tmpPlusVipPrice = _cursor.getDouble(_cursorIndexOfPlusVipPrice);
            }
            final String _tmpUnitName;
            if (_cursor.isNull(_cursorIndexOfUnitName)) {
              _tmpUnitName = null;
            } else {
              _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName);
            }
            final String _tmpGoodsRestBarcode;
            if (_cursor.isNull(_cursorIndexOfGoodsRestBarcode)) {
              _tmpGoodsRestBarcode = null;
            } else {
              _tmpGoodsRestBarcode = _cursor.getString(_cursorIndexOfGoodsRestBarcode);
            }
            final String _tmpCustomPluCode;
            if (_cursor.isNull(_cursorIndexOfCustomPluCode)) {
              _tmpCustomPluCode = null;
            } else {
              _tmpCustomPluCode = _cursor.getString(_cursorIndexOfCustomPluCode);
            }
            final String _tmpSpecGoodsList;
            if (_cursor.isNull(_cursorIndexOfSpecGoodsList)) {
              _tmpSpecGoodsList = null;
            } else {
              _tmpSpecGoodsList = _cursor.getString(_cursorIndexOfSpecGoodsList);
            }
            final String _tmpGoodsProduceTime;
            if (_cursor.isNull(_cursorIndexOfGoodsProduceTime)) {
              _tmpGoodsProduceTime = null;
            } else {
              _tmpGoodsProduceTime = _cursor.getString(_cursorIndexOfGoodsProduceTime);
            }
            final String _tmpQualityGuaranteePeriod;
            if (_cursor.isNull(_cursorIndexOfQualityGuaranteePeriod)) {
              _tmpQualityGuaranteePeriod = null;
            } else {
              _tmpQualityGuaranteePeriod = _cursor.getString(_cursorIndexOfQualityGuaranteePeriod);
            }
            final Integer _tmpActivityId;
            if (_cursor.isNull(_cursorIndexOfActivityId)) {
              _tmpActivityId = null;
            } else {
              _tmpActivityId = _cursor.getInt(_cursorIndexOfActivityId);
            }
            final Integer _tmpSupplierId;
            if (_cursor.isNull(_cursorIndexOfSupplierId)) {
              _tmpSupplierId = null;
            } else {
              _tmpSupplierId = _cursor.getInt(_cursorIndexOfSupplierId);
            }
            // purchasePrice, buyPrice, deliveryPrice and guidePrice are read as text rather than
            // numbers, so callers receive strings exactly as stored.
            final String _tmpPurchasePrice;
            if (_cursor.isNull(_cursorIndexOfPurchasePrice)) {
              _tmpPurchasePrice = null;
            } else {
              _tmpPurchasePrice = _cursor.getString(_cursorIndexOfPurchasePrice);
            }
            final String _tmpMerchantId;
            if (_cursor.isNull(_cursorIndexOfMerchantId)) {
              _tmpMerchantId = null;
            } else {
              _tmpMerchantId = _cursor.getString(_cursorIndexOfMerchantId);
            }
            final String _tmpBuyPrice;
            if (_cursor.isNull(_cursorIndexOfBuyPrice)) {
              _tmpBuyPrice = null;
            } else {
              _tmpBuyPrice = _cursor.getString(_cursorIndexOfBuyPrice);
            }
            final String _tmpDeliveryPrice;
            if (_cursor.isNull(_cursorIndexOfDeliveryPrice)) {
              _tmpDeliveryPrice = null;
            } else {
              _tmpDeliveryPrice = _cursor.getString(_cursorIndexOfDeliveryPrice);
            }
            // openCombination is kept as an int rather than collapsed to a boolean, so values
            // other than 0 and 1 survive into the bean.
            final int _tmpOpenCombination;
            _tmpOpenCombination = _cursor.getInt(_cursorIndexOfOpenCombination);
            final boolean _tmpOpenSpecs;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfOpenSpecs);
            _tmpOpenSpecs = _tmp_5 != 0;
            // father uses the same tri-state conversion as isWidget: NULL gives null, 0 gives
            // false, any other value gives true.
            final Integer _tmpFather;
            if (_cursor.isNull(_cursorIndexOfFather)) {
              _tmpFather = null;
            } else {
              _tmpFather = _cursor.getInt(_cursorIndexOfFather);
            }
            final Boolean _tmpFather_1;
            if (_tmpFather == null) {
              _tmpFather_1 = null;
            } else {
              _tmpFather_1 = _tmpFather != 0;
            }
            final boolean _tmpOpenRecipe;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfOpenRecipe);
            _tmpOpenRecipe = _tmp_6 != 0;
            final String _tmpStoreId;
            if (_cursor.isNull(_cursorIndexOfStoreId)) {
              _tmpStoreId = null;
            } else {
              _tmpStoreId = _cursor.getString(_cursorIndexOfStoreId);
            }
            final String _tmpGuidePrice;
            if (_cursor.isNull(_cursorIndexOfGuidePrice)) {
              _tmpGuidePrice = null;
            } else {
              _tmpGuidePrice = _cursor.getString(_cursorIndexOfGuidePrice);
            }
            final String _tmpGoodsAbbreviate;
            if (_cursor.isNull(_cursorIndexOfGoodsAbbreviate)) {
              _tmpGoodsAbbreviate = null;
            } else {
              _tmpGoodsAbbreviate = _cursor.getString(_cursorIndexOfGoodsAbbreviate);
            }
            final String _tmpGoodsBrandName;
            if (_cursor.isNull(_cursorIndexOfGoodsBrandName)) {
              _tmpGoodsBrandName = null;
            } else {
              _tmpGoodsBrandName = _cursor.getString(_cursorIndexOfGoodsBrandName);
            }
            final String _tmpGoodsLevel;
            if (_cursor.isNull(_cursorIndexOfGoodsLevel)) {
              _tmpGoodsLevel = null;
            } else {
              _tmpGoodsLevel = _cursor.getString(_cursorIndexOfGoodsLevel);
            }
            final String _tmpDoWayStr;
            if (_cursor.isNull(_cursorIndexOfDoWayStr)) {
              _tmpDoWayStr = null;
            } else {
              _tmpDoWayStr = _cursor.getString(_cursorIndexOfDoWayStr);
            }
            // Arguments are positional. Their order must match the GoodsBean constructor exactly,
            // and swapping two same-typed values, such as two Strings, would compile but put the
            // data in the wrong fields.
            _item = new GoodsBean(_tmpId,_tmpGoodsCategoryId,_tmpGoodsName,_tmpRetailPrice,_tmpVipPrice,_tmpLowestPrice,_tmpGoodsImageUrl,_tmpArtNo,_tmpBarCode,_tmpSpecs,_tmpSpecsStr,_tmpPluCode,_tmpMnemonicCode,_tmpPricingMethod,_tmpInventoryNum,_tmpBargaining,_tmpGive,_tmpVipDiscount,_tmpStatus,_tmpPlaceOrigin,_tmpIsWidget_1,_tmpOpenPlusPrice,_tmpOpenVipPrice,_tmpPlusVipPrice,_tmpUnitName,_tmpGoodsRestBarcode,_tmpCustomPluCode,_tmpSpecGoodsList,_tmpGoodsProduceTime,_tmpQualityGuaranteePeriod,_tmpActivityId,_tmpSupplierId,_tmpPurchasePrice,_tmpMerchantId,_tmpBuyPrice,_tmpDeliveryPrice,_tmpOpenCombination,_tmpOpenSpecs,_tmpFather_1,_tmpOpenRecipe,_tmpStoreId,_tmpGuidePrice,_tmpGoodsAbbreviate,_tmpGoodsBrandName,_tmpGoodsLevel,_tmpDoWayStr);
            _result.add(_item);
          }
          // Marked successful only after every row has mapped. An exception in the loop skips this
          // line, so endTransaction rolls the transaction back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // Closes the cursor and returns the statement to the pool before the transaction ends.
          // Unlike the Flow query, this statement is used once and is released right here.
          _cursor.close();
          _statement.release();
        }
      } finally {
        // Runs on every path, committing if setTransactionSuccessful was reached and rolling back
        // otherwise.
        __db.endTransaction();
      }
    } catch (Throwable thrown) {
      // Any Throwable from binding, querying or mapping is passed to rethrow$, and the result is
      // thrown, so failures propagate to the caller rather than returning a partial list.
      throw rethrow$(thrown);
    }
  }
}
