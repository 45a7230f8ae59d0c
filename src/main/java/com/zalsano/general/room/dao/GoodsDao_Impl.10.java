/*
 * Looks up one goods record for a given store and merchant by a single code that may match any of
 * four code columns, and turns that row into a GoodsBean. The lookup binds its arguments into a
 * pooled parameterised statement, runs it through the shared RoomDatabase on the calling thread,
 * resolves every column position by name, then reads each column with the matching null and type
 * handling before building the bean. The cursor and the pooled statement are both handed back in a
 * finally block, so they are freed whether the read succeeds, finds nothing or throws.
 */
package com.zalsano.general.room.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.zalsano.general.room.GoodsBean;

public final class GoodsDao_Impl implements GoodsDao {
  /**
   * Database handle that this class queries through; the lookup method also uses it for its
   * transaction guard before running the query.
   */
  private final RoomDatabase __db;

  /**
   * Returns the first row whose storeId and merchantId equal the given values and whose artNo,
   * pluCode, customPluCode or barCode equals goodsNo; returns null when no row matches.
   */
  @Override
  public GoodsBean queryGoodsByGoodsNo(final String goodsNo, final String storeId, final String merchantId) {
    // Six placeholders, filled in this order: storeId, merchantId, then goodsNo four times, once
    // per code column. With limit 1 and no order by, a code shared by several rows returns
    // whichever one SQLite yields first. A NULL bound to any "=" test makes that test unknown,
    // never true. So a null storeId or merchantId, or a null goodsNo (which fails all four code
    // tests), always gives an empty result.
    final String _sql = "select * from goods where storeId= ? and merchantId= ? and (artNo= ? or pluCode= ? or customPluCode= ? or barCode= ?) limit 1";
    // The argument count 6 must equal the number of placeholders in _sql. The statement comes from
    // a pool and must be released once the query is done, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    // Bind positions are 1-based and follow the placeholder order in _sql, not the order of the
    // Java parameters.
    int _argIndex = 1;
    // Null arguments are bound as SQL NULL because bindString does not accept a null value.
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
    // goodsNo is bound separately at positions 3 to 6 because each "?" needs its own binding even
    // when the value repeats. For example, goodsNo "6901" is tested against artNo, pluCode,
    // customPluCode and barCode in turn.
    _argIndex = 3;
    if (goodsNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, goodsNo);
    }
    _argIndex = 4;
    if (goodsNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, goodsNo);
    }
    _argIndex = 5;
    if (goodsNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, goodsNo);
    }
    _argIndex = 6;
    if (goodsNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, goodsNo);
    }
    // Fails fast if this blocking query is called while a suspending (coroutine) transaction is
    // active on the database.
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread. Passing false means the cursor is not copied into
    // memory first, so it reads the live result and must be closed. Passing null means no
    // cancellation signal is used.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    // The finally block closes the cursor and releases the statement even when a column lookup or
    // a read below throws.
    try {
      // Each column position is resolved once, before any row is read. getColumnIndexOrThrow
      // throws if the select * result lacks a named column, so a goods table without one of these
      // 46 columns makes the whole lookup fail rather than return a partial bean.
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
      final GoodsBean _result;
      // moveToFirst is false for an empty result; because of limit 1, at most this one row is ever
      // read.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        // Columns mapped to Java primitives, such as id and goodsCategoryId, are read with no
        // isNull check, so a stored NULL cannot come back as null here.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpGoodsCategoryId;
        _tmpGoodsCategoryId = _cursor.getInt(_cursorIndexOfGoodsCategoryId);
        final String _tmpGoodsName;
        // Nullable columns are checked with isNull first, so a stored NULL stays null instead of
        // being turned into a default value.
        if (_cursor.isNull(_cursorIndexOfGoodsName)) {
          _tmpGoodsName = null;
        } else {
          _tmpGoodsName = _cursor.getString(_cursorIndexOfGoodsName);
        }
        final double _tmpRetailPrice;
        _tmpRetailPrice = _cursor.getDouble(_cursorIndexOfRetailPrice);
        // vipPrice is a boxed Double so a missing price stays null, unlike retailPrice above,
        // which is always a plain double.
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
        // pluCode is read back as a nullable Integer, while the query above compared it against
        // the goodsNo string.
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
        // Booleans are stored as integers, and any non-zero value reads as true: 1 and 2 give
        // true, and only 0 gives false.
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
        // isWidget is a three-state Boolean. NULL gives null, 0 gives false and any other integer
        // gives true, so callers must check for null before unboxing.
        final Boolean _tmpIsWidget;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfIsWidget)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsWidget);
        }
        _tmpIsWidget = _tmp_3 == null ? null : _tmp_3 != 0;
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
        // customPluCode is read as a String, unlike pluCode, although both are matched against the
        // same goodsNo in the query.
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
        // purchasePrice, buyPrice, deliveryPrice and guidePrice are read as Strings, not numbers,
        // so any arithmetic on them depends on how GoodsBean or its callers parse them.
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
        // openCombination is kept as a plain int rather than being turned into a boolean, so any
        // value stored in the column is passed through unchanged.
        final int _tmpOpenCombination;
        _tmpOpenCombination = _cursor.getInt(_cursorIndexOfOpenCombination);
        final boolean _tmpOpenSpecs;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfOpenSpecs);
        _tmpOpenSpecs = _tmp_6 != 0;
        // father uses the same three-state mapping as isWidget: NULL gives null, 0 gives false and
        // any other value gives true.
        final Boolean _tmpFather;
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfFather)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfFather);
        }
        _tmpFather = _tmp_7 == null ? null : _tmp_7 != 0;
        final boolean _tmpOpenRecipe;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfOpenRecipe);
        _tmpOpenRecipe = _tmp_8 != 0;
        // storeId is read back from the row, so for a match it equals the storeId argument that
        // the query filtered on.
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
        // The 46 values are passed by position and must follow the GoodsBean constructor's
        // parameter order exactly. Swapping two neighbours of the same type, such as buyPrice and
        // deliveryPrice, would still compile but would put each value in the wrong field.
        _result = new GoodsBean(_tmpId,_tmpGoodsCategoryId,_tmpGoodsName,_tmpRetailPrice,_tmpVipPrice,_tmpLowestPrice,_tmpGoodsImageUrl,_tmpArtNo,_tmpBarCode,_tmpSpecs,_tmpSpecsStr,_tmpPluCode,_tmpMnemonicCode,_tmpPricingMethod,_tmpInventoryNum,_tmpBargaining,_tmpGive,_tmpVipDiscount,_tmpStatus,_tmpPlaceOrigin,_tmpIsWidget,_tmpOpenPlusPrice,_tmpOpenVipPrice,_tmpPlusVipPrice,_tmpUnitName,_tmpGoodsRestBarcode,_tmpCustomPluCode,_tmpSpecGoodsList,_tmpGoodsProduceTime,_tmpQualityGuaranteePeriod,_tmpActivityId,_tmpSupplierId,_tmpPurchasePrice,_tmpMerchantId,_tmpBuyPrice,_tmpDeliveryPrice,_tmpOpenCombination,_tmpOpenSpecs,_tmpFather,_tmpOpenRecipe,_tmpStoreId,_tmpGuidePrice,_tmpGoodsAbbreviate,_tmpGoodsBrandName,_tmpGoodsLevel,_tmpDoWayStr);
      } else {
        // No matching row, which includes the null-argument cases described at the query, yields
        // null rather than an exception.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released. After release the pooled statement
      // may be reused by another query, so it must not be touched again.
      _cursor.close();
      _statement.release();
    }
  }
}
