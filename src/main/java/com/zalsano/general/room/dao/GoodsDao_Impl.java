/*
 * Saves goods, goods-category and spec records into the SQLite tables `goods`, `goods_category`
 * and `spec` through Room. The constructor builds one object per SQL operation, each pairing an
 * SQL string with a bind routine that copies bean getters into the numbered `?` placeholders.
 * Every adapter and statement shares the single `RoomDatabase` passed in. The two `saveGoods`
 * methods run the goods insertion inside a transaction, in a fixed order: assert, begin, insert,
 * mark successful, and end in a `finally` block.
 */
package com.zalsano.general.room.dao;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalsano.general.room.GoodsBean;
import com.zalsano.general.room.GoodsCategoryBean;
import com.zalsano.general.room.SpecBean;
import java.util.List;

/**
 * Implements `GoodsDao` by holding each adapter and statement in a final field, built once in the
 * constructor and reused by every call on this instance.
 */
@SuppressWarnings("unchecked")
public final class GoodsDao_Impl implements GoodsDao {
  /**
   * The database that every adapter and statement is bound to; `saveGoods` also uses it directly
   * to begin and end transactions.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole `GoodsBean` rows with INSERT OR REPLACE. A row that clashes with an existing row
   * on a primary or unique key replaces that row instead of raising a constraint error.
   */
  private final EntityInsertionAdapter<GoodsBean> __insertionAdapterOfGoodsBean;

  /**
   * Writes `GoodsCategoryBean` rows into `goods_category`, with the same replace-on-conflict
   * behaviour as the goods adapter.
   */
  private final EntityInsertionAdapter<GoodsCategoryBean> __insertionAdapterOfGoodsCategoryBean;

  /**
   * Writes `SpecBean` rows into `spec`, with the same replace-on-conflict behaviour.
   */
  private final EntityInsertionAdapter<SpecBean> __insertionAdapterOfSpecBean;

  private final EntityDeletionOrUpdateAdapter<GoodsBean> __updateAdapterOfGoodsBean;

  private final SharedSQLiteStatement __preparedStmtOfDeleteGoodsById;

  private final SharedSQLiteStatement __preparedStmtOfRemoveAllCate;

  private final SharedSQLiteStatement __preparedStmtOfRemoveAllGoods;

  /**
   * The constructor only creates the adapter objects; no SQL runs until one of them is asked to
   * insert or execute.
   */
  public GoodsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGoodsBean = new EntityInsertionAdapter<GoodsBean>(__db) {
      @Override
      public String createQuery() {
        // The statement lists 46 columns and 46 placeholders, and `bind` below fills indexes 1 to
        // 46 in the same order. Adding or moving a column means changing the column list, the
        // placeholder count and the bind indexes together. Otherwise values land in the wrong
        // columns, or binding fails on an out-of-range index.
        return "INSERT OR REPLACE INTO `goods` (`id`,`goodsCategoryId`,`goodsName`,`retailPrice`,`vipPrice`,`lowestPrice`,`goodsImageUrl`,`artNo`,`barCode`,`specs`,`specsStr`,`pluCode`,`mnemonicCode`,`pricingMethod`,`inventoryNum`,`bargaining`,`give`,`vipDiscount`,`status`,`placeOrigin`,`isWidget`,`openPlusPrice`,`openVipPrice`,`plusVipPrice`,`unitName`,`goodsRestBarcode`,`customPluCode`,`specGoodsList`,`goodsProduceTime`,`qualityGuaranteePeriod`,`activityId`,`supplierId`,`purchasePrice`,`merchantId`,`buyPrice`,`deliveryPrice`,`openCombination`,`openSpecs`,`father`,`openRecipe`,`storeId`,`guidePrice`,`goodsAbbreviate`,`goodsBrandName`,`goodsLevel`,`doWayStr`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GoodsBean value) {
        // `id` and `goodsCategoryId` are bound with no null branch, so these two columns always
        // receive the bean's value.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getGoodsCategoryId());
        // Nullable text fields use this pattern: a null getter result stores SQL NULL, and only a
        // non-null value reaches `bindString`.
        if (value.getGoodsName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGoodsName());
        }
        // `retailPrice` is always bound as a REAL. `vipPrice` and `lowestPrice` at indexes 5 and 6
        // may instead be stored as NULL.
        stmt.bindDouble(4, value.getRetailPrice());
        if (value.getVipPrice() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getVipPrice());
        }
        if (value.getLowestPrice() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getLowestPrice());
        }
        if (value.getGoodsImageUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getGoodsImageUrl());
        }
        if (value.getArtNo() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getArtNo());
        }
        if (value.getBarCode() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBarCode());
        }
        if (value.getSpecs() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSpecs());
        }
        if (value.getSpecsStr() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSpecsStr());
        }
        // `pluCode` is stored as an INTEGER, unlike the surrounding text codes, and becomes NULL
        // when the bean has none.
        if (value.getPluCode() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getPluCode());
        }
        if (value.getMnemonicCode() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getMnemonicCode());
        }
        // `pricingMethod` and `inventoryNum` are bound unconditionally. `inventoryNum` goes
        // through `bindDouble`, so a quantity such as 2.5 keeps its fraction.
        stmt.bindLong(14, value.getPricingMethod());
        stmt.bindDouble(15, value.getInventoryNum());
        // SQLite has no boolean type, so flags are stored as 1 or 0. For example, bargaining true
        // is stored as 1 and false as 0.
        final int _tmp;
        _tmp = value.getBargaining() ? 1 : 0;
        stmt.bindLong(16, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getGive() ? 1 : 0;
        stmt.bindLong(17, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getVipDiscount() ? 1 : 0;
        stmt.bindLong(18, _tmp_2);
        stmt.bindLong(19, value.getStatus());
        if (value.getPlaceOrigin() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getPlaceOrigin());
        }
        // `isWidget` has three states: null is stored as NULL, true as 1 and false as 0. A missing
        // value therefore stays distinguishable from false when read back.
        final Integer _tmp_3;
        if (value.isWidget() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.isWidget() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, _tmp_3);
        }
        // `openPlusPrice` and `openVipPrice` are plain two-state flags, always stored as 1 or 0.
        final int _tmp_4;
        _tmp_4 = value.getOpenPlusPrice() ? 1 : 0;
        stmt.bindLong(22, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.getOpenVipPrice() ? 1 : 0;
        stmt.bindLong(23, _tmp_5);
        if (value.getPlusVipPrice() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindDouble(24, value.getPlusVipPrice());
        }
        if (value.getUnitName() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getUnitName());
        }
        if (value.getGoodsRestBarcode() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getGoodsRestBarcode());
        }
        if (value.getCustomPluCode() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getCustomPluCode());
        }
        if (value.getSpecGoodsList() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getSpecGoodsList());
        }
        if (value.getGoodsProduceTime() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getGoodsProduceTime());
        }
        if (value.getQualityGuaranteePeriod() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getQualityGuaranteePeriod());
        }
        // `activityId` and `supplierId` are stored as INTEGER values, or NULL when absent.
        if (value.getActivityId() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, value.getActivityId());
        }
        if (value.getSupplierId() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, value.getSupplierId());
        }
        // `purchasePrice`, `buyPrice`, `deliveryPrice` and `guidePrice` are bound as text, unlike
        // the REAL price columns above. SQL comparisons on them are textual, so '10' orders before
        // '9'.
        if (value.getPurchasePrice() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getPurchasePrice());
        }
        if (value.getMerchantId() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getMerchantId());
        }
        if (value.getBuyPrice() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getBuyPrice());
        }
        if (value.getDeliveryPrice() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getDeliveryPrice());
        }
        // `openCombination` is bound straight as an integer with no 1/0 conversion, so any integer
        // value the bean holds is stored as is.
        stmt.bindLong(37, value.getOpenCombination());
        final int _tmp_6;
        _tmp_6 = value.getOpenSpecs() ? 1 : 0;
        stmt.bindLong(38, _tmp_6);
        // `father` uses the same three-state mapping as `isWidget`: null is stored as NULL, true
        // as 1 and false as 0.
        final Integer _tmp_7;
        if (value.getFather() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = value.getFather() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindLong(39, _tmp_7);
        }
        // `openRecipe` is a two-state flag stored as 1 or 0.
        final int _tmp_8;
        _tmp_8 = value.getOpenRecipe() ? 1 : 0;
        stmt.bindLong(40, _tmp_8);
        if (value.getStoreId() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getStoreId());
        }
        if (value.getGuidePrice() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getGuidePrice());
        }
        if (value.getGoodsAbbreviate() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getGoodsAbbreviate());
        }
        if (value.getGoodsBrandName() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getGoodsBrandName());
        }
        if (value.getGoodsLevel() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getGoodsLevel());
        }
        // Index 46 is the last placeholder and matches the 46th column, `doWayStr`, in the INSERT
        // statement.
        if (value.getDoWayStr() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getDoWayStr());
        }
      }
    };
    this.__insertionAdapterOfGoodsCategoryBean = new EntityInsertionAdapter<GoodsCategoryBean>(__db) {
      @Override
      public String createQuery() {
        // Six columns. Here `id` is text and may be null, unlike the integer id used for goods and
        // specs.
        return "INSERT OR REPLACE INTO `goods_category` (`id`,`name`,`code`,`parentId`,`used`,`isExpanded`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GoodsCategoryBean value) {
        // A null category id is stored as SQL NULL instead of being passed to `bindString`.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCode());
        }
        // `parentId` is optional text, stored as NULL when the category has no parent value.
        if (value.getParentId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getParentId());
        }
        // `used` and `isExpanded` are always stored as 1 or 0, with no null state.
        final int _tmp;
        _tmp = value.getUsed() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isExpanded() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
      }
    };
    this.__insertionAdapterOfSpecBean = new EntityInsertionAdapter<SpecBean>(__db) {
      @Override
      public String createQuery() {
        // Three columns. The integer `id` is always bound, while `name` and `parentId` may be
        // NULL.
        return "INSERT OR REPLACE INTO `spec` (`id`,`name`,`parentId`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SpecBean value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        // `parentId` is text here as well, so it can be compared directly with the text `id`
        // values of `goods_category` rows.
        if (value.getParentId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getParentId());
        }
      }
    };
    this.__updateAdapterOfGoodsBean = new EntityDeletionOrUpdateAdapter<GoodsBean>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `goods` SET `id` = ?,`goodsCategoryId` = ?,`goodsName` = ?,`retailPrice` = ?,`vipPrice` = ?,`lowestPrice` = ?,`goodsImageUrl` = ?,`artNo` = ?,`barCode` = ?,`specs` = ?,`specsStr` = ?,`pluCode` = ?,`mnemonicCode` = ?,`pricingMethod` = ?,`inventoryNum` = ?,`bargaining` = ?,`give` = ?,`vipDiscount` = ?,`status` = ?,`placeOrigin` = ?,`isWidget` = ?,`openPlusPrice` = ?,`openVipPrice` = ?,`plusVipPrice` = ?,`unitName` = ?,`goodsRestBarcode` = ?,`customPluCode` = ?,`specGoodsList` = ?,`goodsProduceTime` = ?,`qualityGuaranteePeriod` = ?,`activityId` = ?,`supplierId` = ?,`purchasePrice` = ?,`merchantId` = ?,`buyPrice` = ?,`deliveryPrice` = ?,`openCombination` = ?,`openSpecs` = ?,`father` = ?,`openRecipe` = ?,`storeId` = ?,`guidePrice` = ?,`goodsAbbreviate` = ?,`goodsBrandName` = ?,`goodsLevel` = ?,`doWayStr` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GoodsBean value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getGoodsCategoryId());
        if (value.getGoodsName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGoodsName());
        }
        stmt.bindDouble(4, value.getRetailPrice());
        if (value.getVipPrice() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getVipPrice());
        }
        if (value.getLowestPrice() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getLowestPrice());
        }
        if (value.getGoodsImageUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getGoodsImageUrl());
        }
        if (value.getArtNo() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getArtNo());
        }
        if (value.getBarCode() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBarCode());
        }
        if (value.getSpecs() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSpecs());
        }
        if (value.getSpecsStr() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSpecsStr());
        }
        if (value.getPluCode() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getPluCode());
        }
        if (value.getMnemonicCode() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getMnemonicCode());
        }
        stmt.bindLong(14, value.getPricingMethod());
        stmt.bindDouble(15, value.getInventoryNum());
        final int _tmp;
        _tmp = value.getBargaining() ? 1 : 0;
        stmt.bindLong(16, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getGive() ? 1 : 0;
        stmt.bindLong(17, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getVipDiscount() ? 1 : 0;
        stmt.bindLong(18, _tmp_2);
        stmt.bindLong(19, value.getStatus());
        if (value.getPlaceOrigin() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getPlaceOrigin());
        }
        final Integer _tmp_3;
        if (value.isWidget() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.isWidget() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, _tmp_3);
        }
        final int _tmp_4;
        _tmp_4 = value.getOpenPlusPrice() ? 1 : 0;
        stmt.bindLong(22, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.getOpenVipPrice() ? 1 : 0;
        stmt.bindLong(23, _tmp_5);
        if (value.getPlusVipPrice() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindDouble(24, value.getPlusVipPrice());
        }
        if (value.getUnitName() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getUnitName());
        }
        if (value.getGoodsRestBarcode() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getGoodsRestBarcode());
        }
        if (value.getCustomPluCode() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getCustomPluCode());
        }
        if (value.getSpecGoodsList() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getSpecGoodsList());
        }
        if (value.getGoodsProduceTime() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getGoodsProduceTime());
        }
        if (value.getQualityGuaranteePeriod() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getQualityGuaranteePeriod());
        }
        if (value.getActivityId() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, value.getActivityId());
        }
        if (value.getSupplierId() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, value.getSupplierId());
        }
        if (value.getPurchasePrice() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getPurchasePrice());
        }
        if (value.getMerchantId() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getMerchantId());
        }
        if (value.getBuyPrice() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getBuyPrice());
        }
        if (value.getDeliveryPrice() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getDeliveryPrice());
        }
        stmt.bindLong(37, value.getOpenCombination());
        final int _tmp_6;
        _tmp_6 = value.getOpenSpecs() ? 1 : 0;
        stmt.bindLong(38, _tmp_6);
        final Integer _tmp_7;
        if (value.getFather() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = value.getFather() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindLong(39, _tmp_7);
        }
        final int _tmp_8;
        _tmp_8 = value.getOpenRecipe() ? 1 : 0;
        stmt.bindLong(40, _tmp_8);
        if (value.getStoreId() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getStoreId());
        }
        if (value.getGuidePrice() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getGuidePrice());
        }
        if (value.getGoodsAbbreviate() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getGoodsAbbreviate());
        }
        if (value.getGoodsBrandName() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getGoodsBrandName());
        }
        if (value.getGoodsLevel() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getGoodsLevel());
        }
        if (value.getDoWayStr() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getDoWayStr());
        }
        stmt.bindLong(47, value.getId());
      }
    };
    this.__preparedStmtOfDeleteGoodsById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from goods where id= ?";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveAllCate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from goods_category";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveAllGoods = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from goods";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces a single goods row inside its own transaction.
   */
  @Override
  public void saveGoods(final GoodsBean goods) {
    // Room throws here if the call is made from inside a suspending transaction. That keeps this
    // blocking transaction from nesting inside one held by a coroutine.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If `insert` throws, the next line is skipped, and `endTransaction` rolls back instead of
      // committing.
      __insertionAdapterOfGoodsBean.insert(goods);
      __db.setTransactionSuccessful();
    } finally {
      // In the `finally` block, so the transaction is always closed. It commits only when
      // `setTransactionSuccessful` ran first, otherwise it rolls back.
      __db.endTransaction();
    }
  }

  /**
   * Inserts or replaces every bean in the list inside one transaction, so the rows are committed
   * together or not at all.
   */
  @Override
  public void saveGoods(final List<GoodsBean> goods) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and executes the insert once per element in list order. If two beans
      // share id 7, the later one's values replace the earlier row. An empty list inserts nothing
      // and commits an empty transaction. An exception part-way through rolls back the rows
      // already inserted.
      __insertionAdapterOfGoodsBean.insert(goods);
      __db.setTransactionSuccessful();
    } finally {
      // Commits all rows only if every insert succeeded, otherwise rolls them all back.
      __db.endTransaction();
    }
  }

}
