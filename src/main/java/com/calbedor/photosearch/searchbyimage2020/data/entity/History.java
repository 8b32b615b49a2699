/*
 * Maps one search record to a table row: Room fills loaded rows through the empty constructor and
 * the setters, while app code builds new rows with the content-and-time constructor and leaves the
 * id at 0 so that Room assigns it on insert.
 */
package com.calbedor.photosearch.searchbyimage2020.data.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * One past text search: a row of the histories table.
 */
@Entity(tableName = "histories")
public class History {
    @PrimaryKey(autoGenerate = true)
    private int id;

    @ColumnInfo(name = "content")
    private String content;

    /**
     * A boxed Long, so the column may hold null.
     */
    @ColumnInfo(name = "created_at")
    private Long createdAt;

    public History() {
    }

    @Ignore
    public History(String content, Long createdAt) {
        this.content = content;
        this.createdAt = createdAt;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Long createdAt) {
        this.createdAt = createdAt;
    }
}
