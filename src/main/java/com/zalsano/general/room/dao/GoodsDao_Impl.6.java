/*
 * Reads goods and goods-category rows from a Room-managed SQLite database and maps each row into a
 * GoodsBean or GoodsCategoryBean. Each method acquires a pooled RoomSQLiteQuery, binds its
 * arguments by 1-based position, and runs it through DBUtil.query against the shared __db. It then
 * walks the Cursor one row at a time into a presized ArrayList. The cursor is closed and the
 * statement released in a finally block. Only the goods search wraps its read in a transaction;
 * the two category reads run outside one.
 */
package com.zalsano.general.room.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.zalsano.general.room.GoodsBean;
import com.zalsano.general.room.GoodsCategoryBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements GoodsDao by mapping cursor columns into bean constructor arguments by hand. Every
 * column the mapping looks up by name must exist in the queried table, or the lookup throws before
 * any row is read.
 */
@SuppressWarnings("unchecked")
public final class GoodsDao_Impl implements GoodsDao {
  /**
   * Database that every query here runs against. Its transaction state is shared by all methods of
   * this class.
   */
  private final RoomDatabase __db;

  /**
   * Returns goods for one store and merchant whose pricingMethod is 30 or 20 and where input
   * appears anywhere inside artNo, barCode, mnemonicCode, goodsRestBarcode or goodsName. For
   * example, input "12" becomes the pattern '%12%' and matches a barCode of "6901234". A null
   * storeId or merchantId compares as "= NULL", which is never true, so the result is empty. A
   * null input makes every '%'||NULL||'%' pattern NULL, so no LIKE matches and the result is also
   * empty.
   */
  @Override
  public List<GoodsBean> getWeightGoodsByCate(final String input, final String storeId,
      final String merchantId) {
    // SQLite builds the LIKE pattern with ||, so input is not escaped. A % or _ typed by the
    // caller keeps its wildcard meaning. The same input fills five separate placeholders, one per
    // searched column.
    final String _sql = "SELECT * FROM goods where (pricingMethod= 30 or pricingMethod= 20) and storeId= ? and merchantId= ? and (artNo like '%'||?||'%' or barCode like '%'||?||'%' or mnemonicCode like '%'||?||'%' or goodsRestBarcode like '%'||?||'%' or goodsName like'%'||?||'%')";
    // The 7 is the placeholder count. It must equal the number of ? marks in _sql, or binding past
    // the end fails.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 7);
    // Bind positions follow the placeholders in _sql, not the method's parameter order. storeId
    // goes to 1, merchantId to 2, and input to 3 through 7. Reordering the WHERE clause means
    // renumbering these.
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
    _argIndex = 3;
    if (input == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, input);
    }
    _argIndex = 4;
    if (input == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, input);
    }
    _argIndex = 5;
    if (input == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, input);
    }
    _argIndex = 6;
    if (input == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, input);
    }
    _argIndex = 7;
    if (input == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, input);
    }
    // Guards against running this blocking query from inside a suspending (coroutine) transaction
    // on this database.
    __db.assertNotSuspendingTransaction();
    // The whole cursor read happens inside a transaction. It is marked successful only after every
    // row has been mapped. endTransaction runs in the outer finally whether mapping finishes or
    // throws.
    __db.beginTransaction();
    try {
      // The false asks DBUtil not to copy the cursor into memory, and null means no cancellation
      // signal is attached.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Column indexes are resolved once by name before the loop, so SELECT * stays correct
        // however the table orders its columns. A missing column throws here, before any row is
        // read.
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
        // Presized to the row count. When nothing matches, the loop never runs and an empty list,
        // not null, is returned.
        final List<GoodsBean> _result = new ArrayList<GoodsBean>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final GoodsBean _item;
          // Columns held as primitives (id, goodsCategoryId, retailPrice, pricingMethod,
          // inventoryNum, status, openCombination) are read without an isNull check. Boxed and
          // String columns check isNull first, so SQL NULL reaches the bean as Java null.
          final int _tmpId;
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
          // Booleans are stored as integers, and any non-zero value counts as true. For example, 0
          // maps to false and both 1 and 2 map to true. bargaining, give, vipDiscount,
          // openPlusPrice, openVipPrice, openSpecs and openRecipe all follow this rule.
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
          // isWidget is three-state. NULL gives null, 0 gives false, and any other integer gives
          // true. The Integer step keeps NULL from collapsing into false.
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
          // purchasePrice, buyPrice, deliveryPrice and later guidePrice are read with getString.
          // They reach the bean as text, unlike retailPrice and the Double price fields.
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
          // openCombination is passed through as a raw int rather than turned into a boolean, so
          // values other than 0 and 1 reach the bean unchanged.
          final int _tmpOpenCombination;
          _tmpOpenCombination = _cursor.getInt(_cursorIndexOfOpenCombination);
          final boolean _tmpOpenSpecs;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfOpenSpecs);
          _tmpOpenSpecs = _tmp_6 != 0;
          // father is three-state like isWidget: NULL gives null, 0 gives false, and any other
          // integer gives true.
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
          // Arguments are matched to the GoodsBean constructor by position only. Long runs of
          // neighbouring String and boolean parameters mean a swapped pair still compiles, so any
          // change to the bean's constructor must be mirrored here in the same order.
          _item = new GoodsBean(_tmpId,_tmpGoodsCategoryId,_tmpGoodsName,_tmpRetailPrice,_tmpVipPrice,_tmpLowestPrice,_tmpGoodsImageUrl,_tmpArtNo,_tmpBarCode,_tmpSpecs,_tmpSpecsStr,_tmpPluCode,_tmpMnemonicCode,_tmpPricingMethod,_tmpInventoryNum,_tmpBargaining,_tmpGive,_tmpVipDiscount,_tmpStatus,_tmpPlaceOrigin,_tmpIsWidget,_tmpOpenPlusPrice,_tmpOpenVipPrice,_tmpPlusVipPrice,_tmpUnitName,_tmpGoodsRestBarcode,_tmpCustomPluCode,_tmpSpecGoodsList,_tmpGoodsProduceTime,_tmpQualityGuaranteePeriod,_tmpActivityId,_tmpSupplierId,_tmpPurchasePrice,_tmpMerchantId,_tmpBuyPrice,_tmpDeliveryPrice,_tmpOpenCombination,_tmpOpenSpecs,_tmpFather,_tmpOpenRecipe,_tmpStoreId,_tmpGuidePrice,_tmpGoodsAbbreviate,_tmpGoodsBrandName,_tmpGoodsLevel,_tmpDoWayStr);
          _result.add(_item);
        }
        // Marked successful only once the loop has finished. An exception during mapping skips
        // this line, so the transaction ends without the success mark.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The inner finally closes the cursor and releases the statement before the outer finally
        // ends the transaction, so the cursor is never read after endTransaction.
        _cursor.close();
        // Returns the statement to RoomSQLiteQuery's shared pool. It must not be touched after
        // this point.
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns every category row with no filter. There is no ORDER BY, so row order is whatever
   * SQLite yields. isExpanded is copied from the table as well.
   */
  @Override
  public List<GoodsCategoryBean> queryGoodsCate() {
    // Each column is listed with an alias, which fixes positions 0 through 5. That is why the loop
    // below reads by index instead of looking names up. Adding or reordering a column here means
    // shifting every index below.
    final String _sql = "SELECT `goods_category`.`id` AS `id`, `goods_category`.`name` AS `name`, `goods_category`.`code` AS `code`, `goods_category`.`parentId` AS `parentId`, `goods_category`.`used` AS `used`, `goods_category`.`isExpanded` AS `isExpanded` FROM goods_category";
    // No placeholders, so zero arguments. Unlike the goods search, this read runs without a
    // surrounding transaction.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<GoodsCategoryBean> _result = new ArrayList<GoodsCategoryBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GoodsCategoryBean _item;
        final String _tmpId;
        // A NULL id, name, code or parentId becomes Java null rather than an empty string.
        if (_cursor.isNull(0)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(0);
        }
        final String _tmpName;
        if (_cursor.isNull(1)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(1);
        }
        final String _tmpCode;
        if (_cursor.isNull(2)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(2);
        }
        final String _tmpParentId;
        if (_cursor.isNull(3)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(3);
        }
        // used is read without an isNull check, and any non-zero integer becomes true.
        final boolean _tmpUsed;
        final int _tmp;
        _tmp = _cursor.getInt(4);
        _tmpUsed = _tmp != 0;
        // isExpanded is not a constructor argument. It is applied with setExpanded after
        // construction, so the bean exists briefly with its default expanded state.
        _item = new GoodsCategoryBean(_tmpId,_tmpName,_tmpCode,_tmpParentId,_tmpUsed);
        final boolean _tmpIsExpanded;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(5);
        _tmpIsExpanded = _tmp_1 != 0;
        _item.setExpanded(_tmpIsExpanded);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the direct children of one category, ordered by code. A null parentId binds as NULL,
   * and "parentId = NULL" is never true. This returns an empty list even when rows with a NULL
   * parentId exist, so such rows are reachable only through the unfiltered overload.
   */
  @Override
  public List<GoodsCategoryBean> queryGoodsCate(final String parentId) {
    // Uses SELECT * instead of the aliased column list, so column positions are not fixed. The
    // indexes are resolved by name further down.
    final String _sql = "SELECT * FROM goods_category where parentId= ? order by code";
    // One placeholder, matched by the single bind below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (parentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentId);
    }
    // Same guard as the other reads: this blocking query must not run inside a suspending
    // transaction on __db.
    __db.assertNotSuspendingTransaction();
    // Read without a transaction, like the unfiltered category query.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Resolved once per call. If the goods_category table lacks any of these six columns, the
      // call throws before reading a row.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "used");
      final int _cursorIndexOfIsExpanded = CursorUtil.getColumnIndexOrThrow(_cursor, "isExpanded");
      final List<GoodsCategoryBean> _result = new ArrayList<GoodsCategoryBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GoodsCategoryBean _item;
        final String _tmpId;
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
        // used follows the same integer-to-boolean rule as the unfiltered overload: 0 is false and
        // anything else is true.
        final boolean _tmpUsed;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUsed);
        _tmpUsed = _tmp != 0;
        // Built with the same five constructor arguments as the other overload. Expansion state is
        // applied afterwards.
        _item = new GoodsCategoryBean(_tmpId,_tmpName,_tmpCode,_tmpParentId,_tmpUsed);
        final boolean _tmpIsExpanded;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsExpanded);
        _tmpIsExpanded = _tmp_1 != 0;
        // Overwrites the bean's default expansion state with the stored value, so both overloads
        // return beans in the same state for the same row.
        _item.setExpanded(_tmpIsExpanded);
        _result.add(_item);
      }
      // Empty when no category has this parentId. An empty list, never null, is returned.
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled statement happen even if mapping throws, so
      // repeated calls do not leak either one.
      _cursor.close();
      _statement.release();
    }
  }
}
