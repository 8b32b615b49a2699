/*
 * Defines the row type of the `Setting` table, which the database and DAO create, bind and read.
 */
package com.galtano.bqsdk.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * `id` is the primary key with no auto-generation, so the caller chooses it; each nullable field
 * maps to a nullable column.
 */
@Entity
data class Setting(
    @PrimaryKey
    val id: Int,
    @ColumnInfo(name = "mapName")
    val mapName:String?,
    @ColumnInfo(name = "valueString")
    val valueString:String?,
    @ColumnInfo(name = "valueInt")
    val valueInt:Int?,
    @ColumnInfo(name = "valueFloat")
    val valueFloat:Int?,
    @ColumnInfo(name = "valueBoolean")
    val valueBoolean:Boolean?,
)
