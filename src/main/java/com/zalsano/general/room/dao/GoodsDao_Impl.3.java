/*
 * Runs one filtered SELECT on the goods table and turns each matching row into a GoodsBean. The
 * category, store and merchant filters are bound into a pooled Room statement, and the query runs
 * on the database handle held by the class. Column positions are looked up by name once, then
 * every row is read through them into a new GoodsBean appended to a list. The cursor is closed and
 * the statement released in a finally block, so both are freed whether the mapping finishes or
 * throws.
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
 * Room DAO implementation whose query method reads through the single database handle below; it
 * keeps no other state between calls.
 */
public final class GoodsDao_Impl implements GoodsDao {
    /**
     * Database handle used to check the transaction context and to open the query cursor.
     */
    private final RoomDatabase __db;

    /**
     * Returns every goods row whose category, store and merchant all equal the arguments, as a new
     * list the caller owns. It returns an empty list, not null, when nothing matches.
     */
    @Override
    public List<GoodsBean> getGoodsByCate2(final int goodsCategoryId, final String storeId, final String merchantId) {
        // SELECT * returns columns in whatever order the table has, so the code below maps them by
        // name rather than by position.
        final String _sql = "SELECT * FROM goods where goodsCategoryId= ? and storeId= ? and merchantId= ?";
        // Takes a statement from Room's pool with room for exactly three bound arguments, matching
        // the three placeholders; it must be released afterwards so it can go back to the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        // SQLite placeholders are numbered from 1, so indices 1, 2 and 3 fill the placeholders
        // left to right: category, store, merchant.
        int _argIndex = 1;
        // The int category id is widened to long because SQLite binds all integers through this
        // one call.
        _statement.bindLong(_argIndex, goodsCategoryId);
        _argIndex = 2;
        // A null storeId is bound as SQL NULL. Since "storeId = NULL" is never true in SQL,
        // passing null matches no rows, and the method returns an empty list.
        if (storeId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, storeId);
        }
        _argIndex = 3;
        // Same null handling as storeId: a null merchantId also makes the WHERE clause match
        // nothing.
        if (merchantId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, merchantId);
        }
        // Room throws here if this blocking call runs inside a suspending (coroutine) transaction,
        // before any query work starts.
        __db.assertNotSuspendingTransaction();
        // Runs the query with no cancellation signal; false means the cursor is not copied into
        // memory first, so rows are read straight from the database as the loop advances.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Each column index is resolved once, before the row loop, instead of on every row.
            // getColumnIndexOrThrow throws if a named column is missing, so a schema that lacks
            // any of these 46 columns fails here, before any row is read.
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
            // The list is sized to the cursor's row count so it does not need to grow while rows
            // are added; with zero rows it stays empty and is returned as is.
            final List<GoodsBean> _result = new ArrayList<GoodsBean>(_cursor.getCount());
            // moveToNext starts before the first row and returns false after the last one, so
            // every row is visited exactly once.
            while (_cursor.moveToNext()) {
                final GoodsBean _item;
                // Primitive fields such as id are read without an isNull check because they go
                // into primitive constructor parameters, which cannot hold null.
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final int _tmpGoodsCategoryId;
                _tmpGoodsCategoryId = _cursor.getInt(_cursorIndexOfGoodsCategoryId);
                final String _tmpGoodsName;
                // For nullable text columns, isNull is checked first so an SQL NULL becomes a Java
                // null instead of whatever getString would return.
                if (_cursor.isNull(_cursorIndexOfGoodsName)) {
                    _tmpGoodsName = null;
                } else {
                    _tmpGoodsName = _cursor.getString(_cursorIndexOfGoodsName);
                }
                // Retail price is read as a primitive double with no null check, unlike the
                // nullable VIP and lowest prices that follow.
                final double _tmpRetailPrice;
                _tmpRetailPrice = _cursor.getDouble(_cursorIndexOfRetailPrice);
                // The boxed Double keeps NULL distinct from 0.0: a stored NULL gives null, and a
                // stored 12.5 gives 12.5.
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
                // The PLU code is a nullable Integer, so a missing code stays null rather than
                // becoming 0.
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
                // Pricing method and status are kept as raw ints and passed through unchanged; the
                // meaning of their values is not interpreted here.
                final int _tmpPricingMethod;
                _tmpPricingMethod = _cursor.getInt(_cursorIndexOfPricingMethod);
                // Inventory is read as a double, so fractional stock amounts such as 2.5 come
                // through as they are stored.
                final double _tmpInventoryNum;
                _tmpInventoryNum = _cursor.getDouble(_cursorIndexOfInventoryNum);
                // SQLite has no boolean type, so booleans are stored as integers and any non-zero
                // value counts as true: 0 gives false, while 1 or 2 give true.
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
                // A nullable Boolean needs two steps. The column is first read into a nullable
                // Integer, so that NULL can be told apart from 0. The Integer is then turned into
                // a Boolean, giving three possible results: NULL gives null, 0 gives false, and 1
                // gives true.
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
                // The open-price flags are non-null booleans, converted with the same non-zero
                // rule and with no null check.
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
                // Purchase, buy, delivery and guide prices are read as text, not numbers, so they
                // reach GoodsBean as strings exactly as stored.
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
                // openCombination is passed on as a plain int, not turned into a boolean like the
                // other "open" columns, so values other than 0 and 1 pass through unchanged.
                final int _tmpOpenCombination;
                _tmpOpenCombination = _cursor.getInt(_cursorIndexOfOpenCombination);
                final boolean _tmpOpenSpecs;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfOpenSpecs);
                _tmpOpenSpecs = _tmp_6 != 0;
                // father uses the same three-state Boolean decoding as isWidget: NULL gives null,
                // otherwise non-zero gives true.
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
                // The constructor takes its arguments by position, and this order must match
                // GoodsBean's constructor exactly. Swapping two arguments of the same type, such
                // as two Strings, would still compile but would put data in the wrong fields.
                _item = new GoodsBean(_tmpId,_tmpGoodsCategoryId,_tmpGoodsName,_tmpRetailPrice,_tmpVipPrice,_tmpLowestPrice,_tmpGoodsImageUrl,_tmpArtNo,_tmpBarCode,_tmpSpecs,_tmpSpecsStr,_tmpPluCode,_tmpMnemonicCode,_tmpPricingMethod,_tmpInventoryNum,_tmpBargaining,_tmpGive,_tmpVipDiscount,_tmpStatus,_tmpPlaceOrigin,_tmpIsWidget,_tmpOpenPlusPrice,_tmpOpenVipPrice,_tmpPlusVipPrice,_tmpUnitName,_tmpGoodsRestBarcode,_tmpCustomPluCode,_tmpSpecGoodsList,_tmpGoodsProduceTime,_tmpQualityGuaranteePeriod,_tmpActivityId,_tmpSupplierId,_tmpPurchasePrice,_tmpMerchantId,_tmpBuyPrice,_tmpDeliveryPrice,_tmpOpenCombination,_tmpOpenSpecs,_tmpFather,_tmpOpenRecipe,_tmpStoreId,_tmpGuidePrice,_tmpGoodsAbbreviate,_tmpGoodsBrandName,_tmpGoodsLevel,_tmpDoWayStr);
                // Rows are added in the order the cursor returns them; the SQL has no ORDER BY, so
                // that order is up to SQLite.
                _result.add(_item);
            }
            // The list is returned from inside the try block, so the finally block still runs
            // afterwards and frees the cursor and statement.
            return _result;
        } finally {
            // The cursor is closed even if a column lookup or a row mapping throws, so no database
            // cursor is left open.
            _cursor.close();
            // Releasing the statement returns it to Room's pool; it must not be used after this
            // point.
            _statement.release();
        }
    }
}
