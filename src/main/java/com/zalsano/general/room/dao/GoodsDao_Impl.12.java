/*
 * Runs read-only queries against the goods table of a Room SQLite database and maps each row into
 * a GoodsBean. getCombGoods builds its SQL at runtime, because the IN list grows with the number
 * of combination values. It binds every argument by position, then hands a re-runnable Callable to
 * CoroutinesRoom.createFlow. That Flow runs the query again and emits a fresh list whenever the
 * goods table is invalidated. count is a blocking one-shot query. getGoodsByChange forwards to the
 * interface's default body, passing this DAO.
 */
package com.zalsano.general.room.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.zalsano.general.room.GoodsBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements GoodsDao over the Room database in __db. Results come back either as a Flow that
 * re-queries on table changes or, for count, as a direct blocking value.
 */
public final class GoodsDao_Impl implements GoodsDao {
  /**
   * Database that every query here runs on. createFlow also watches it for invalidations of the
   * goods table.
   */
  private final RoomDatabase __db;

  @Override
  public Flow<List<GoodsBean>> getCombGoods(final String goodsName, final String categoryId,
      final ArrayList<Integer> goodsCombination, final int pageIndex, final int pageSize) {
    // Built with a StringBuilder rather than a constant, since the number of IN placeholders is
    // known only once goodsCombination is read.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Only rows with openSpecs equal to 0 can match. The same goodsName argument is then tried as
    // an exact artNo and as a substring of four other text columns.
    _stringBuilder.append("select * from goods where openSpecs= 0 and (artNo= ");
    _stringBuilder.append("?");
    _stringBuilder.append(" or barCode like '%'||");
    _stringBuilder.append("?");
    _stringBuilder.append("||'%' or mnemonicCode like '%'||");
    _stringBuilder.append("?");
    _stringBuilder.append("||'%' or goodsName like '%'||");
    _stringBuilder.append("?");
    _stringBuilder.append("||'%' or goodsRestBarcode like '%'||");
    _stringBuilder.append("?");
    // The category filter is a prefix match on the text form of goodsCategoryId. For example,
    // categoryId "1" matches 1, 10, 15 and 100.
    _stringBuilder.append("||'%') and goodsCategoryId like ");
    _stringBuilder.append("?");
    _stringBuilder.append("||'%'  and openCombination in (");
    final int _inputSize = goodsCombination.size();
    // Appends one comma-separated placeholder per list element, so a list of size 3 adds "?,?,?".
    // With an empty list nothing is appended. SQLite treats an empty IN list as false, so no rows
    // match.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // In SQLite, "limit a, b" means skip a rows and return at most b. Here that is offset
    // (pageIndex-1)*pageSize with count pageSize. pageIndex 3 with pageSize 20 skips 40 rows and
    // returns rows 41 to 60. pageIndex 1 starts at offset 0.
    _stringBuilder.append(") limit (");
    _stringBuilder.append("?");
    _stringBuilder.append("-1)*");
    _stringBuilder.append("?");
    _stringBuilder.append(", ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // Six fixed filter slots, inputSize IN slots and three paging slots give 9 + inputSize in
    // total. A list of size 3 needs 12 arguments.
    final int _argCount = 7 + _inputSize + 2;
    // Takes a pooled statement sized for _argCount. It stays bound and is reused by every re-run
    // of the Flow until finalize releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Slots 1 to 5 each receive goodsName separately, since each is its own placeholder. If
    // goodsName is null, artNo = NULL and LIKE against '%'||NULL||'%' are both never true, so the
    // whole OR group fails and no rows come back.
    if (goodsName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, goodsName);
    }
    _argIndex = 2;
    if (goodsName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, goodsName);
    }
    _argIndex = 3;
    if (goodsName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, goodsName);
    }
    _argIndex = 4;
    if (goodsName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, goodsName);
    }
    _argIndex = 5;
    if (goodsName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, goodsName);
    }
    // Slot 6 holds the category prefix. A null categoryId makes the LIKE yield NULL, which filters
    // out every row.
    _argIndex = 6;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    // IN values fill slots 7 through 6 + inputSize in list order. A null element is bound as NULL
    // and can never equal openCombination, so it matches nothing.
    _argIndex = 7;
    for (Integer _item : goodsCombination) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The loop already leaves _argIndex at 7 + inputSize. It is set again explicitly so the three
    // paging slots stay fixed relative to the list size. For size 3 they are 10, 11 and 12.
    _argIndex = 7 + _inputSize;
    // pageIndex is treated as 1-based by the "-1" in the SQL.
    _statement.bindLong(_argIndex, pageIndex);
    _argIndex = 7 + _inputSize + 1;
    _statement.bindLong(_argIndex, pageSize);
    _argIndex = 7 + _inputSize + 2;
    // pageSize is bound twice: once as the multiplier in the offset and once as the row count.
    _statement.bindLong(_argIndex, pageSize);
    // false means the query is not wrapped in a transaction. The table array names the tables
    // whose changes cause the Callable to run again and a new list to be emitted.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"goods"}, new Callable<List<GoodsBean>>() {
      @Override
      public List<GoodsBean> call() throws Exception {
        // Runs the shared, already-bound statement on each emission. The bindings never change, so
        // every emission reflects the same filter and page.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name once per run instead of once per row.
          // getColumnIndexOrThrow throws if the result lacks a column, which would surface through
          // the Flow.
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
          // Presized to the cursor's row count. An empty result gives an empty list, not null.
          final List<GoodsBean> _result = new ArrayList<GoodsBean>(_cursor.getCount());
          // Each step builds one GoodsBean. Rows arrive in whatever order SQLite returns them,
          // because the query has no ORDER BY.
          while (_cursor.moveToNext()) {
            final GoodsBean _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpGoodsCategoryId;
            _tmpGoodsCategoryId = _cursor.getInt(_cursorIndexOfGoodsCategoryId);
            final String _tmpGoodsName;
            // Nullable text columns are checked with isNull first so that a SQL NULL becomes a
            // Java null rather than a string.
            if (_cursor.isNull(_cursorIndexOfGoodsName)) {
              _tmpGoodsName = null;
            } else {
              _tmpGoodsName = _cursor.getString(_cursorIndexOfGoodsName);
            }
            // retailPrice, like pricingMethod, inventoryNum and status, is read into a primitive
            // without a null check.
            final double _tmpRetailPrice;
            _tmpRetailPrice = _cursor.getDouble(_cursorIndexOfRetailPrice);
            final Double _tmpVipPrice;
            // vipPrice, lowestPrice and plusVipPrice are boxed Doubles so that a missing price
            // stays null instead of becoming 0.0.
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
            // Flags are stored as integers. Any non-zero value reads as true, so 2 or -1 also give
            // true.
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
            // isWidget has three states: SQL NULL stays a null Boolean, 0 becomes false and any
            // other value becomes true.
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfIsWidget)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsWidget);
            }
            final Boolean _tmpIsWidget;
            if (_tmp_3 == null) {
              _tmpIsWidget = null;
            } else {
              _tmpIsWidget = _tmp_3 != 0;
            }
            final boolean _tmpOpenPlusPrice;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfOpenPlusPrice);
            _tmpOpenPlusPrice = _tmp_4 != 0;
            final boolean _tmpOpenVipPrice;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfOpenVipPrice);
            _tmpOpenVipPrice = _tmp_5 != 0;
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
            // purchasePrice, buyPrice, deliveryPrice and guidePrice are read as strings, unlike
            // retailPrice and the VIP prices, which are read as numbers.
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
            // openCombination is the same column the IN list filters on, so every returned row
            // holds one of the requested values.
            final int _tmpOpenCombination;
            _tmpOpenCombination = _cursor.getInt(_cursorIndexOfOpenCombination);
            final boolean _tmpOpenSpecs;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfOpenSpecs);
            _tmpOpenSpecs = _tmp_6 != 0;
            // father uses the same three-state conversion as isWidget.
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfFather)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfFather);
            }
            final Boolean _tmpFather;
            if (_tmp_7 == null) {
              _tmpFather = null;
            } else {
              _tmpFather = _tmp_7 != 0;
            }
            final boolean _tmpOpenRecipe;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfOpenRecipe);
            _tmpOpenRecipe = _tmp_8 != 0;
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
            // Arguments are passed by position. If GoodsBean's constructor gains, loses or
            // reorders a parameter, this call must change in step, or values will land in the
            // wrong fields.
            _item = new GoodsBean(_tmpId,_tmpGoodsCategoryId,_tmpGoodsName,_tmpRetailPrice,_tmpVipPrice,_tmpLowestPrice,_tmpGoodsImageUrl,_tmpArtNo,_tmpBarCode,_tmpSpecs,_tmpSpecsStr,_tmpPluCode,_tmpMnemonicCode,_tmpPricingMethod,_tmpInventoryNum,_tmpBargaining,_tmpGive,_tmpVipDiscount,_tmpStatus,_tmpPlaceOrigin,_tmpIsWidget,_tmpOpenPlusPrice,_tmpOpenVipPrice,_tmpPlusVipPrice,_tmpUnitName,_tmpGoodsRestBarcode,_tmpCustomPluCode,_tmpSpecGoodsList,_tmpGoodsProduceTime,_tmpQualityGuaranteePeriod,_tmpActivityId,_tmpSupplierId,_tmpPurchasePrice,_tmpMerchantId,_tmpBuyPrice,_tmpDeliveryPrice,_tmpOpenCombination,_tmpOpenSpecs,_tmpFather,_tmpOpenRecipe,_tmpStoreId,_tmpGuidePrice,_tmpGoodsAbbreviate,_tmpGoodsBrandName,_tmpGoodsLevel,_tmpDoWayStr);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after every run, even when mapping throws. The statement is
          // deliberately not released here, because later runs reuse it.
          _cursor.close();
        }
      }

      // Returns the statement to Room's pool only once the Callable itself is collected, which
      // happens after the Flow no longer holds it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public int count() {
    // Counts every row in goods with no filter, unlike getCombGoods, which excludes rows with
    // openSpecs set.
    final String _sql = "Select count(*) from goods";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This call blocks, and Room's check fails if it is made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) always yields one row, so the 0 branch only guards against a cursor with no rows.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released right away, because nothing re-runs this query. Releasing after closing the
      // cursor keeps the statement bound while the cursor is still in use.
      _statement.release();
    }
  }

  @Override
  public Flow<List<GoodsBean>> getGoodsByChange(final int id, final int status, final String storeId,
      final String merchantId) {
    // The query logic lives in the interface's default body. Passing this lets that body call back
    // into the query methods of this implementation.
    return GoodsDao.DefaultImpls.getGoodsByChange(this, id, status, storeId, merchantId);
  }

  /**
   * Returns an empty list, so no type converter classes are reported as needed for this DAO.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Throws any throwable, checked ones included, without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased at run time, so the original throwable is thrown unchanged. The
    // RuntimeException return type lets a caller write "throw rethrow(e)" so the compiler sees the
    // path end.
    throw (T) thrown;
  }
}
