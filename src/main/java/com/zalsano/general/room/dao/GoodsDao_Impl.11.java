/*
 * Implements GoodsDao on top of the RoomDatabase held in __db, turning rows of the goods and spec
 * tables into GoodsBean and SpecBean objects. The two blocking methods follow the same path: take
 * a pooled statement, bind arguments, check the thread is not inside a suspending transaction, run
 * the query, copy each row into a bean, then close the cursor and release the statement in a
 * finally block. getSpec instead returns a Flow whose callable reruns the same statement each time
 * the spec table changes, so that statement is released only when the callable is finalized. __db
 * is the only state the methods share.
 */
package com.zalsano.general.room.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.zalsano.general.room.GoodsBean;
import com.zalsano.general.room.SpecBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Every query method reads through __db, and only getSpec keeps a statement alive after it
 * returns, tied to the lifetime of its Flow callable.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GoodsDao_Impl implements GoodsDao {
  // Database that every query runs against; final, so one DAO object always talks to the same
  // database.
  private final RoomDatabase __db;

  // Returns every goods row whose storeId and merchantId both equal the arguments, or an empty
  // list. A null argument is bound as SQL NULL, and in SQL "storeId = NULL" is never true, so a
  // null storeId or merchantId yields an empty list rather than rows whose column is NULL.
  @Override
  public List<GoodsBean> getAllGoods(final String storeId, final String merchantId) {
    final String _sql = "select * from goods where storeId= ? and merchantId= ?";
    // Takes a statement from Room's shared pool, sized for two arguments; it must be handed back
    // with release once the cursor is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // SQLite binding positions are 1-based, so position 1 is the first "?" (storeId) and position
    // 2 the second (merchantId).
    int _argIndex = 1;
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
    // Throws if the calling thread is inside a coroutine-based transaction, keeping this blocking
    // query out of such transactions.
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread; false means the cursor is not copied into memory
    // first, and null means no cancellation signal is used.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before the row loop. getColumnIndexOrThrow
      // throws IllegalArgumentException if the table lacks any of these 46 columns, so a schema
      // mismatch fails here, before any bean is built.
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
      // The list is presized from the row count; with no matching rows the loop below never runs
      // and an empty list is returned.
      final List<GoodsBean> _result = new ArrayList<GoodsBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final GoodsBean _item;
        final int _tmpId;
        // Columns mapped to primitives are read without an isNull check, so a NULL stored in id,
        // goodsCategoryId, retailPrice, pricingMethod, inventoryNum, status or openCombination
        // reaches the bean as 0 or 0.0.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpGoodsCategoryId;
        _tmpGoodsCategoryId = _cursor.getInt(_cursorIndexOfGoodsCategoryId);
        final String _tmpGoodsName;
        // Nullable text columns check isNull first, so a NULL stays null in the bean.
        if (_cursor.isNull(_cursorIndexOfGoodsName)) {
          _tmpGoodsName = null;
        } else {
          _tmpGoodsName = _cursor.getString(_cursorIndexOfGoodsName);
        }
        final double _tmpRetailPrice;
        _tmpRetailPrice = _cursor.getDouble(_cursorIndexOfRetailPrice);
        // Optional prices use boxed Double, so a NULL vipPrice stays null and is not confused with
        // a real price of 0.0.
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
        // pluCode, like activityId and supplierId below, is read as a boxed Integer, so a missing
        // code remains null instead of becoming 0.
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
        final boolean _tmpBargaining;
        // Booleans are stored as integers and any non-zero value means true: 1 or 2 give true, 0
        // gives false, and NULL is read as 0, so it gives false.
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
        // isWidget keeps three states through a boxed Integer: NULL becomes null, 0 becomes false,
        // and any other number becomes true.
        final Boolean _tmpIsWidget;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfIsWidget)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsWidget);
        }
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
        // Unlike retailPrice, purchasePrice is read as text and handed to the bean as a String;
        // buyPrice, deliveryPrice and guidePrice are handled the same way.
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
        // openCombination stays an int rather than being turned into a boolean like openSpecs, so
        // values above 1 reach the bean unchanged.
        final int _tmpOpenCombination;
        _tmpOpenCombination = _cursor.getInt(_cursorIndexOfOpenCombination);
        final boolean _tmpOpenSpecs;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfOpenSpecs);
        _tmpOpenSpecs = _tmp_6 != 0;
        // father uses the same three-state mapping as isWidget: NULL gives null, 0 gives false,
        // anything else gives true.
        final Boolean _tmpFather;
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfFather)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfFather);
        }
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
        // Arguments are positional and must follow GoodsBean's constructor order exactly. A new
        // column needs its index lookup above, a read in this loop and a slot here, or values land
        // in the wrong fields.
        _item = new GoodsBean(_tmpId,_tmpGoodsCategoryId,_tmpGoodsName,_tmpRetailPrice,_tmpVipPrice,_tmpLowestPrice,_tmpGoodsImageUrl,_tmpArtNo,_tmpBarCode,_tmpSpecs,_tmpSpecsStr,_tmpPluCode,_tmpMnemonicCode,_tmpPricingMethod,_tmpInventoryNum,_tmpBargaining,_tmpGive,_tmpVipDiscount,_tmpStatus,_tmpPlaceOrigin,_tmpIsWidget,_tmpOpenPlusPrice,_tmpOpenVipPrice,_tmpPlusVipPrice,_tmpUnitName,_tmpGoodsRestBarcode,_tmpCustomPluCode,_tmpSpecGoodsList,_tmpGoodsProduceTime,_tmpQualityGuaranteePeriod,_tmpActivityId,_tmpSupplierId,_tmpPurchasePrice,_tmpMerchantId,_tmpBuyPrice,_tmpDeliveryPrice,_tmpOpenCombination,_tmpOpenSpecs,_tmpFather,_tmpOpenRecipe,_tmpStoreId,_tmpGuidePrice,_tmpGoodsAbbreviate,_tmpGoodsBrandName,_tmpGoodsLevel,_tmpDoWayStr);
        _result.add(_item);
      }
      // All row data has already been copied into beans, so the list stays valid after the finally
      // block closes the cursor.
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool. After release the
      // statement may be reused by other queries, so it must not be touched again.
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one spec row by id and returns it as a SpecBean, or null when no row has that id.
  @Override
  public SpecBean getSpecNameById(final int id) {
    final String _sql = "SELECT * FROM spec where id= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is widened to long for binding; SQLite stores integers as 64-bit, so the value is
    // unchanged.
    _statement.bindLong(_argIndex, id);
    // Same guard as in getAllGoods: this blocking read must not run inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final SpecBean _result;
      // moveToFirst returns false on an empty result, which leads to the null return. If several
      // rows share the id, only the first one the cursor returns is used.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        // name and parentId may be null in the bean, while id comes from a primitive read and
        // would be 0 if NULL.
        _result = new SpecBean(_tmpId,_tmpName,_tmpParentId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a cold Flow that emits the whole spec table as a list when collected, and again after
  // each change to that table.
  @Override
  public Flow<List<SpecBean>> getSpec() {
    // The columns are listed explicitly in a fixed order, so the callable reads them by position
    // 0, 1 and 2 instead of looking indexes up by name.
    final String _sql = "select `spec`.`id` AS `id`, `spec`.`name` AS `name`, `spec`.`parentId` AS `parentId` from spec ";
    // Zero bind arguments; this one statement is shared by every run of the callable below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the query is not wrapped in a transaction; {"spec"} is the table Room watches,
    // so any write to spec makes the Flow rerun call and emit a fresh list.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"spec"}, new Callable<List<SpecBean>>() {
      @Override
      public List<SpecBean> call() throws Exception {
        // Each emission opens a new cursor on the shared statement; only the cursor is closed
        // afterward, because the statement is needed for later emissions.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // An empty spec table produces an empty list emission, not null.
          final List<SpecBean> _result = new ArrayList<SpecBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SpecBean _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(0);
            final String _tmpName;
            if (_cursor.isNull(1)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(1);
            }
            final String _tmpParentId;
            if (_cursor.isNull(2)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getString(2);
            }
            // Each row becomes a new SpecBean, so every emission holds its own objects and none
            // are shared with earlier lists.
            _item = new SpecBean(_tmpId,_tmpName,_tmpParentId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement goes back to the pool only when the garbage collector finalizes this
      // callable, so its lifetime follows the Flow object rather than any single collection.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

}
