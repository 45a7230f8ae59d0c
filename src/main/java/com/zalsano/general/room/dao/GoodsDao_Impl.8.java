/*
 * Looks up one goods record whose article number or barcode equals the given key, and turns the
 * first matching row into a GoodsBean, or returns null when nothing matches. The single method
 * binds the key into a pooled statement, opens a transaction on the shared database handle and
 * runs the query. It then resolves every column index by name and reads each column into a typed
 * local, handling nullability per column. Finally it builds the bean in one constructor call.
 * Cleanup happens in nested finally blocks: the cursor is closed and the statement released before
 * the transaction is ended.
 */
package com.zalsano.general.room.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.zalsano.general.room.GoodsBean;

/**
 * Unchecked and deprecation warnings are silenced for the whole class, so new code added here gets
 * no such warnings either.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GoodsDao_Impl implements GoodsDao {
  // Database handle used for the statement's transaction and the query itself; every lookup in
  // this class goes through it, so calls share its transaction state on the calling thread.
  private final RoomDatabase __db;

  // Returns the first row whose artNo or barCode equals key, or null if there is none; a null key
  // also yields null, since both placeholders are then bound to SQL NULL.
  @Override
  public GoodsBean getGoodsByKey(final String key) {
    // One key is tested against two columns, so a value that is one item's article number and
    // another item's barcode can match either row. With no ORDER BY, "limit 1" keeps whichever
    // matching row SQLite yields first.
    final String _sql = "SELECT * FROM goods where artNo= ? or barCode= ? limit 1";
    // The statement comes from Room's shared pool and is sized for exactly two arguments; it must
    // be given back with release(), which the inner finally does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Binding NULL makes the comparison "artNo = NULL", which SQL never treats as true, so a null
    // key can match no row at all.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    // The second placeholder, for barCode, gets the same key with the same null handling; both
    // slots must be bound or the query would run with an unset argument.
    _argIndex = 2;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    // Room throws here if the calling thread is inside a suspending transaction, where a blocking
    // transaction on this thread is not allowed.
    __db.assertNotSuspendingTransaction();
    // The read runs inside a transaction that is marked successful only after the bean is built;
    // endTransaction in the outer finally closes it on every path, including exceptions.
    __db.beginTransaction();
    try {
      // The cursor is queried directly; false asks DBUtil not to copy the rows into memory first,
      // and null means no cancellation signal is attached.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Each column index is looked up by name once, before any row is read. If the table lacks
        // one of these columns, getColumnIndexOrThrow throws and the method fails before building
        // anything.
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
        // The "pluCode" column's index is kept under the shorter variable name; it feeds the
        // Integer plu code below.
        final int _cursorIndexOfPlu = CursorUtil.getColumnIndexOrThrow(_cursor, "pluCode");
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
        final GoodsBean _result;
        // moveToFirst returns false for an empty result, which sends the method to the null
        // branch; at most one row exists because of "limit 1".
        if (_cursor.moveToFirst()) {
          final int _tmpId;
          // Columns read into primitives, such as id, goodsCategoryId, retailPrice and status,
          // have no isNull check. A NULL stored there cannot reach the bean as null, because a
          // primitive has no null value.
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final int _tmpGoodsCategoryId;
          _tmpGoodsCategoryId = _cursor.getInt(_cursorIndexOfGoodsCategoryId);
          final String _tmpGoodsName;
          // Nullable text columns are checked with isNull first, so a SQL NULL becomes a Java null
          // rather than whatever getString would return for it.
          if (_cursor.isNull(_cursorIndexOfGoodsName)) {
            _tmpGoodsName = null;
          } else {
            _tmpGoodsName = _cursor.getString(_cursorIndexOfGoodsName);
          }
          final double _tmpRetailPrice;
          _tmpRetailPrice = _cursor.getDouble(_cursorIndexOfRetailPrice);
          // vipPrice is a boxed Double, so an absent VIP price stays null and is not confused with
          // a stored price of 0.0.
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
          // The plu code is an Integer, so a row without one gives null, while a stored 0 gives 0.
          final Integer _tmpPluCode;
          if (_cursor.isNull(_cursorIndexOfPlu)) {
            _tmpPluCode = null;
          } else {
            _tmpPluCode = _cursor.getInt(_cursorIndexOfPlu);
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
          // Flags such as bargaining, give and vipDiscount are stored as integers. Any nonzero
          // value counts as true, so 1 or 2 gives true and only 0 gives false.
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
          // isWidget has three states: NULL gives null, 0 gives false and any other integer gives
          // true. It is read into an Integer first, so the null case survives the conversion.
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
          // activityId and supplierId are boxed Integers, so a row with no activity or supplier
          // gives null here rather than 0.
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
          // purchasePrice, buyPrice, deliveryPrice and guidePrice are read as text, unlike
          // retailPrice and vipPrice. The bean receives these values as strings and does no
          // numeric parsing.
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
          // openCombination is kept as a plain int rather than turned into a boolean, so values
          // other than 0 and 1 reach the bean unchanged.
          final int _tmpOpenCombination;
          _tmpOpenCombination = _cursor.getInt(_cursorIndexOfOpenCombination);
          final boolean _tmpOpenSpecs;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfOpenSpecs);
          _tmpOpenSpecs = _tmp_6 != 0;
          // father is the other three-state flag, decoded like isWidget: NULL gives null, 0 gives
          // false and nonzero gives true.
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
          // The arguments are positional and must follow the order of GoodsBean's constructor
          // parameters. Many neighbours are Strings or Doubles, so two swapped arguments would
          // still compile and would silently put, for example, artNo into the barCode field.
          _result = new GoodsBean(_tmpId,_tmpGoodsCategoryId,_tmpGoodsName,_tmpRetailPrice,_tmpVipPrice,_tmpLowestPrice,_tmpGoodsImageUrl,_tmpArtNo,_tmpBarCode,_tmpSpecs,_tmpSpecsStr,_tmpPluCode,_tmpMnemonicCode,_tmpPricingMethod,_tmpInventoryNum,_tmpBargaining,_tmpGive,_tmpVipDiscount,_tmpStatus,_tmpPlaceOrigin,_tmpIsWidget,_tmpOpenPlusPrice,_tmpOpenVipPrice,_tmpPlusVipPrice,_tmpUnitName,_tmpGoodsRestBarcode,_tmpCustomPluCode,_tmpSpecGoodsList,_tmpGoodsProduceTime,_tmpQualityGuaranteePeriod,_tmpActivityId,_tmpSupplierId,_tmpPurchasePrice,_tmpMerchantId,_tmpBuyPrice,_tmpDeliveryPrice,_tmpOpenCombination,_tmpOpenSpecs,_tmpFather,_tmpOpenRecipe,_tmpStoreId,_tmpGuidePrice,_tmpGoodsAbbreviate,_tmpGoodsBrandName,_tmpGoodsLevel,_tmpDoWayStr);
        } else {
          _result = null;
        }
        // Marking success before returning lets the endTransaction in the outer finally commit. If
        // any earlier step throws, this line is skipped and the transaction is rolled back
        // instead.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The inner finally runs before the outer one, so the cursor is closed and the statement
        // returned to the pool before the transaction ends, even when column lookup or row mapping
        // throws.
        _cursor.close();
        _statement.release();
      }
    } finally {
      // This runs on every exit path, so the transaction begun above is always ended and is never
      // left open on the thread.
      __db.endTransaction();
    }
  }
}
