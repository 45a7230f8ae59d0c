/*
 * Stores and reads goods, goods categories and specs through a Room database. Write methods run
 * one insertion adapter, update adapter or shared delete statement inside a transaction. Each one
 * first asserts it is not inside a suspending transaction, then begins a transaction, marks it
 * successful only after the work returns, and ends it in a finally block, so any exception rolls
 * the work back. getGoodsByCate binds its four arguments in placeholder order and hands Room a
 * Callable that maps every row of the goods table into a GoodsBean. Room runs that Callable again
 * and emits a fresh list each time the goods table changes.
 */
package com.zalsano.general.room.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalsano.general.room.GoodsBean;
import com.zalsano.general.room.GoodsCategoryBean;
import com.zalsano.general.room.SpecBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements GoodsDao on the blocking database API for writes and on coroutine Flows for the
 * category query. All methods share the single __db instance and the adapters and statements held
 * below.
 */
@SuppressWarnings({"unchecked", "deprecation", "unused"})
public final class GoodsDao_Impl implements GoodsDao {
  // Database every call runs against; its begin, success and end transaction calls bracket each
  // operation in this class.
  private final RoomDatabase __db;

  // Insertion adapter shared by saveCate and insertCategory, so the bulk and single-row paths
  // apply the same insert rules to category rows.
  private final EntityInsertionAdapter<GoodsCategoryBean> __insertionAdapterOfGoodsCategoryBean;

  // Insertion adapter for spec rows, used only by saveSpec.
  private final EntityInsertionAdapter<SpecBean> __insertionAdapterOfSpecBean;

  // Room update adapter for goods, which matches each GoodsBean to its row by primary key; a bean
  // whose key has no row changes nothing.
  private final EntityDeletionOrUpdateAdapter<GoodsBean> __updateAdapterOfGoodsBean;

  // Delete-by-id statement; each use must pair acquire with release so the compiled statement can
  // be reused by later calls.
  private final SharedSQLiteStatement __preparedStmtOfDeleteGoodsById;

  // Argument-free statement behind removeAllCate, acquired and released around each call.
  private final SharedSQLiteStatement __preparedStmtOfRemoveAllCate;

  // Argument-free statement behind removeAllGoods, with the same acquire-then-release rule.
  private final SharedSQLiteStatement __preparedStmtOfRemoveAllGoods;

  @Override
  public void saveCate(final List<GoodsCategoryBean> cate) {
    // Stops a blocking write from running inside a coroutine-based transaction on this database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in under one transaction, so if a later row fails, the earlier rows
      // are rolled back too; an empty list commits nothing.
      __insertionAdapterOfGoodsCategoryBean.insert(cate);
      // Reached only when the insert returns normally; without it, endTransaction in the finally
      // block rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertCategory(final GoodsCategoryBean category) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Reuses the category adapter for one row, wrapped in its own transaction like the list
      // version.
      __insertionAdapterOfGoodsCategoryBean.insert(category);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveSpec(final List<SpecBean> specList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All specs in the list commit together or not at all, on the same pattern as saveCate.
      __insertionAdapterOfSpecBean.insert(specList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateGoods(final GoodsBean... goods) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A call with no arguments passes an empty array, so no row is updated; several beans are
      // all applied in the one transaction.
      __updateAdapterOfGoodsBean.handleMultiple(goods);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteGoodsById(final int id) {
    __db.assertNotSuspendingTransaction();
    // The statement is taken from the shared holder before the transaction starts and is handed
    // back in the finally block.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGoodsById.acquire();
    int _argIndex = 1;
    // The int id is widened to long for the single placeholder at index 1.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // The number of rows deleted is ignored, so an id that matches nothing still completes
      // without error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction so the statement is returned even when the delete
      // throws.
      __preparedStmtOfDeleteGoodsById.release(_stmt);
    }
  }

  @Override
  public void removeAllCate() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAllCate.acquire();
    __db.beginTransaction();
    try {
      // Runs the shared statement with no bound arguments, inside its own transaction.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveAllCate.release(_stmt);
    }
  }

  @Override
  public void removeAllGoods() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAllGoods.acquire();
    __db.beginTransaction();
    try {
      // Same pattern as removeAllCate, but on the goods statement.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveAllGoods.release(_stmt);
    }
  }

  @Override
  public Flow<List<GoodsBean>> getGoodsByCate(final int id, final int status, final String storeId,
      final String merchantId) {
    // Rows with status 10 always qualify, plus rows matching the caller's status: status 20
    // returns rows with status 10 or 20, while status 10 returns only status 10. At most 100 rows
    // come back.
    final String _sql = "SELECT * FROM goods where storeId= ? and merchantId= ? and goodsCategoryId= ? and (status = 10 or status = ?) limit 100";
    // The argument count of 4 must match the four placeholders; indexes below follow their order
    // in the SQL, not the parameter order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // A null storeId binds SQL NULL, and "storeId = NULL" is never true in SQLite, so a null store
    // yields an empty list; merchantId behaves the same way.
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
    // The category id fills the third placeholder and status the fourth, both widened to long.
    _statement.bindLong(_argIndex, id);
    _argIndex = 4;
    _statement.bindLong(_argIndex, status);
    // The true flag runs the Callable in a transaction, and the "goods" table name is what Room
    // watches: any commit that touches goods re-runs the query and emits a new list.
    return CoroutinesRoom.createFlow(__db, true, new String[]{"goods"}, new Callable<List<GoodsBean>>() {
      @Override
      public List<GoodsBean> call() throws Exception {
        // Reading inside a transaction gives one consistent snapshot for the whole cursor pass.
        __db.beginTransaction();
        try {
          // Runs the bound query directly on the database, with no cursor copy and no cancellation
          // signal.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Column positions are looked up once before the loop; any missing column throws here,
            // before any row is read.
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
            // getCount sizes the list to the row count, which is at most 100 because of the limit.
            final List<GoodsBean> _result = new ArrayList<GoodsBean>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final GoodsBean _item;
              final int _tmpId;
              // Non-null int columns are read directly; a NULL stored there would come back as 0
              // from getInt.
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              final int _tmpGoodsCategoryId;
              _tmpGoodsCategoryId = _cursor.getInt(_cursorIndexOfGoodsCategoryId);
              final String _tmpGoodsName;
              // Nullable text columns are checked with isNull first, so NULL stays null instead of
              // being read as a string.
              if (_cursor.isNull(_cursorIndexOfGoodsName)) {
                _tmpGoodsName = null;
              } else {
                _tmpGoodsName = _cursor.getString(_cursorIndexOfGoodsName);
              }
              final double _tmpRetailPrice;
              // retailPrice is a primitive double, so a NULL value would read as 0.0, while the
              // boxed Double fields below keep null.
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
              // PLU code is a boxed Integer, so NULL survives as null rather than becoming 0.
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
              // Inventory is read as a double, so fractional quantities are kept.
              _tmpInventoryNum = _cursor.getDouble(_cursorIndexOfInventoryNum);
              final boolean _tmpBargaining;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfBargaining);
              // Booleans are stored as integers: 0 gives false, and any other value, such as 1 or
              // 5, gives true.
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
              final Integer _tmp_3;
              // isWidget is a three-state Boolean. The integer is read first, keeping NULL as
              // null, and then mapped: NULL to null, 0 to false, any other value to true.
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
              // Purchase, buy and delivery prices are read as text, unlike the retail and VIP
              // prices, which are read as doubles.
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
              final int _tmpOpenCombination;
              // openCombination is kept as a plain int, not turned into a boolean, so any stored
              // value passes through unchanged.
              _tmpOpenCombination = _cursor.getInt(_cursorIndexOfOpenCombination);
              final boolean _tmpOpenSpecs;
              final int _tmp_6;
              _tmp_6 = _cursor.getInt(_cursorIndexOfOpenSpecs);
              _tmpOpenSpecs = _tmp_6 != 0;
              final Integer _tmp_7;
              // father uses the same three-state mapping as isWidget, through a boxed Integer.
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
              // openRecipe is a non-null flag: a stored 0 gives false and anything else gives
              // true.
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
              // Arguments are positional and must follow GoodsBean's constructor parameter order
              // exactly; adding or moving a column means changing the cursor lookups, the reads
              // and this call together.
              _item = new GoodsBean(_tmpId,_tmpGoodsCategoryId,_tmpGoodsName,_tmpRetailPrice,_tmpVipPrice,_tmpLowestPrice,_tmpGoodsImageUrl,_tmpArtNo,_tmpBarCode,_tmpSpecs,_tmpSpecsStr,_tmpPluCode,_tmpMnemonicCode,_tmpPricingMethod,_tmpInventoryNum,_tmpBargaining,_tmpGive,_tmpVipDiscount,_tmpStatus,_tmpPlaceOrigin,_tmpIsWidget,_tmpOpenPlusPrice,_tmpOpenVipPrice,_tmpPlusVipPrice,_tmpUnitName,_tmpGoodsRestBarcode,_tmpCustomPluCode,_tmpSpecGoodsList,_tmpGoodsProduceTime,_tmpQualityGuaranteePeriod,_tmpActivityId,_tmpSupplierId,_tmpPurchasePrice,_tmpMerchantId,_tmpBuyPrice,_tmpDeliveryPrice,_tmpOpenCombination,_tmpOpenSpecs,_tmpFather,_tmpOpenRecipe,_tmpStoreId,_tmpGuidePrice,_tmpGoodsAbbreviate,_tmpGoodsBrandName,_tmpGoodsLevel,_tmpDoWayStr);
              _result.add(_item);
            }
            // Marked successful only after every row is mapped, so an exception while mapping ends
            // the transaction without success.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed before the transaction ends, on both the success and the
            // exception paths.
            _cursor.close();
          }
        } finally {
          // Ends the read transaction on every path, including when a column lookup throws.
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
