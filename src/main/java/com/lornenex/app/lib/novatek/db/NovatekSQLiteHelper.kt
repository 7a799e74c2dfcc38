/*
 * Opens the greenDAO database through DevOpenHelper and replaces only the upgrade step. On
 * upgrade, it hands the database to b_2.j with callbacks that create and drop all DaoMaster
 * tables, together with the WiFiCommandDao class.
 */
package com.lornenex.app.lib.novatek.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import j0.b_2
import org.greenrobot.greendao.database.Database

class NovatekSQLiteHelper(
    context: Context,
    name: String,
    factory: SQLiteDatabase.CursorFactory?
) :
    DaoMaster.DevOpenHelper(context, name, factory) {


    override fun onUpgrade(db: Database?, oldVersion: Int, newVersion: Int) {
        b_2.j(db,object : b_2.a_2 {
            override fun onCreateAllTables(db: Database, ifNotExists: Boolean) {
                DaoMaster.createAllTables(db,ifNotExists)
            }

            override fun onDropAllTables(db: Database, ifExists: Boolean) {
                DaoMaster.dropAllTables(db,ifExists)
            }

        },WiFiCommandDao::class.java)
    }

}
