/*
 * Table-name constants that @Entity annotations such as ActivitiesBean's and ShiftBean's refer to,
 * so each name is written once. Changing a value renames that table in the schema JavsRetailDb
 * describes.
 */
package com.zalsano.general.room

/**
 * 数据库表名
 */
object AppDB {
    const val t_goodsInfo_table_Name = "table_goods"
    const val t_goodsCategory_table_Name = "table_goods_category"
    const val t_spec_table_Name = "table_spec"
    const val t_template_table_Name = "table_template"
    const val t_localOrder_table_Name = "table_localOrder"
    const val t_cashier_table_Name = "table_cashier"
    const val t_hangOrder_table_Name = "table_hangOrder"
    const val t_guide_table_Name = "table_guide"
    const val t_otherPay_table_Name = "table_otherPay"
    const val t_activities_table_Name = "table_activities"
    const val t_drpInfo_table_Name = "table_drpInfo"
    const val t_scale_table_Name = "table_scale"
    const val t_supplier_table_Name = "table_supplier"
    const val t_shift_table_Name = "table_shift"
}
