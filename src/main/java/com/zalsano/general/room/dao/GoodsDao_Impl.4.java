/*
 * Reads every goods row whose supplierId matches a given number from the Room database and turns
 * each row into a GoodsBean. The one query method binds the id into a pooled SQL statement and
 * runs it inside a database transaction. It looks up each column's position by name once, then
 * walks the cursor and converts the stored values to Java types, including nulls and integer
 * flags. The cursor and statement are freed before the transaction ends, and the transaction is
 * marked successful only after the whole list is built.
 */
package com.zalsano.general.room.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.zalsano.general.room.GoodsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements GoodsDao against the database held in __db, building a fresh cursor, statement and
 * result list on every call, so calls share no state beyond the database.
 */
public final class GoodsDao_Impl implements GoodsDao {
  /**
   * Database used to run the query and to open and close the transaction around it; the method
   * calls it directly without a null check.
   */
  private final RoomDatabase __db;

  @Override
  public List<GoodsBean> getGoodsBySupplier(final int supplierId) {
    // Rows whose supplierId is NULL never match, because comparing NULL with = is never true in
    // SQL.
    final String _sql = "SELECT * FROM goods where supplierId= ?";
    // Takes a statement from Room's shared pool, sized for one bind argument; it must be handed
    // back by release() in the inner finally, or the pool loses that entry.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bind positions start at 1, so the single placeholder is index 1; for supplierId 7 the query
    // runs as supplierId = 7.
    _statement.bindLong(_argIndex, supplierId);
    // Fails fast if this blocking call is made while a suspending transaction is open on the
    // database, instead of risking a deadlock on its connection.
    __db.assertNotSuspendingTransaction();
    // Runs the read inside a transaction so that all rows are read from one consistent view of the
    // table; endTransaction in the outer finally closes it on every path.
    __db.beginTransaction();
    try {
      // The false flag asks for the live cursor instead of a copied one, and null means the query
      // cannot be cancelled.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Each column's position is found once by name before the loop, so SELECT * can return
        // columns in any table order; a missing column throws IllegalArgumentException here
        // instead of later producing wrong values.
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
        // Sizes the list to the row count up front to avoid regrowth; a count of zero gives an
        // empty list and the loop below never runs.
        final List<GoodsBean> _result = new ArrayList<GoodsBean>(_cursor.getCount());
        // moveToNext starts before the first row and returns false after the last, so each row is
        // visited exactly once.
        while (_cursor.moveToNext()) {
          final GoodsBean _item;
          final int _tmpId;
          // Primitive int columns are read without an isNull check, so a NULL stored here does not
          // become null in the bean.
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final int _tmpGoodsCategoryId;
          _tmpGoodsCategoryId = _cursor.getInt(_cursorIndexOfGoodsCategoryId);
          final String _tmpGoodsName;
          // Nullable text columns are tested with isNull first so a stored NULL becomes a Java
          // null rather than whatever getString would return.
          if (_cursor.isNull(_cursorIndexOfGoodsName)) {
            _tmpGoodsName = null;
          } else {
            _tmpGoodsName = _cursor.getString(_cursorIndexOfGoodsName);
          }
          final double _tmpRetailPrice;
          // Retail price is a primitive double, read with no null check, unlike the boxed vipPrice
          // and lowestPrice below.
          _tmpRetailPrice = _cursor.getDouble(_cursorIndexOfRetailPrice);
          // Boxed Double keeps a missing VIP price (null) apart from a stored price of 0.0.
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
          // pluCode is a nullable Integer, while customPluCode further down is read as text.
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
          final int _tmp;
          // Flags are stored as integers: 0 becomes false and any other value becomes true, so a
          // stored 1 or 2 both read as true.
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
          // isWidget is read in two steps so it keeps three states: NULL gives null, 0 gives
          // false, and any other integer such as 1 gives true.
          final Integer _tmpIsWidget;
          if (_cursor.isNull(_cursorIndexOfIsWidget)) {
            _tmpIsWidget = null;
          } else {
            _tmpIsWidget = _cursor.getInt(_cursorIndexOfIsWidget);
          }
          // Turns the nullable integer into a nullable Boolean, keeping null as null instead of
          // mapping it to false.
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
          // Because the WHERE clause drops NULL supplierIds, every row reaching here holds the
          // bound supplierId, so this value is never null in this query.
          final Integer _tmpSupplierId;
          if (_cursor.isNull(_cursorIndexOfSupplierId)) {
            _tmpSupplierId = null;
          } else {
            _tmpSupplierId = _cursor.getInt(_cursorIndexOfSupplierId);
          }
          // Purchase, buy and delivery prices are read as text, unlike the numeric retail and VIP
          // prices, so callers must parse them.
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
          // openCombination stays a plain int instead of being turned into a boolean like the
          // openSpecs flag after it.
          final int _tmpOpenCombination;
          _tmpOpenCombination = _cursor.getInt(_cursorIndexOfOpenCombination);
          final boolean _tmpOpenSpecs;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfOpenSpecs);
          _tmpOpenSpecs = _tmp_5 != 0;
          // father uses the same three-state decoding as isWidget: NULL gives null, 0 gives false,
          // any other value gives true.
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
          // Arguments are positional, 46 in all, one for each column looked up above; adding,
          // removing or reordering a GoodsBean constructor parameter means changing this list and
          // the column lookups together.
          _item = new GoodsBean(_tmpId,_tmpGoodsCategoryId,_tmpGoodsName,_tmpRetailPrice,_tmpVipPrice,_tmpLowestPrice,_tmpGoodsImageUrl,_tmpArtNo,_tmpBarCode,_tmpSpecs,_tmpSpecsStr,_tmpPluCode,_tmpMnemonicCode,_tmpPricingMethod,_tmpInventoryNum,_tmpBargaining,_tmpGive,_tmpVipDiscount,_tmpStatus,_tmpPlaceOrigin,_tmpIsWidget_1,_tmpOpenPlusPrice,_tmpOpenVipPrice,_tmpPlusVipPrice,_tmpUnitName,_tmpGoodsRestBarcode,_tmpCustomPluCode,_tmpSpecGoodsList,_tmpGoodsProduceTime,_tmpQualityGuaranteePeriod,_tmpActivityId,_tmpSupplierId,_tmpPurchasePrice,_tmpMerchantId,_tmpBuyPrice,_tmpDeliveryPrice,_tmpOpenCombination,_tmpOpenSpecs,_tmpFather_1,_tmpOpenRecipe,_tmpStoreId,_tmpGuidePrice,_tmpGoodsAbbreviate,_tmpGoodsBrandName,_tmpGoodsLevel,_tmpDoWayStr);
          _result.add(_item);
        }
        // Reached only after every row has been mapped; if any conversion throws first,
        // endTransaction runs without this mark and the transaction is rolled back.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed and the statement returned to the pool in this inner finally, so
        // both are freed on success and on error before the outer finally ends the transaction.
        _cursor.close();
        _statement.release();
      }
    } finally {
      // Always ends the transaction, committing it only when setTransactionSuccessful ran and
      // rolling it back otherwise.
      __db.endTransaction();
    }
  }

}
