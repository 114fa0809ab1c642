/*
 * Gson fills status and categories by field name; each Category's id is what CategoryAdapter
 * stores.
 */
package com.videostatus.app.core.common.category;

import java.util.List;

/**
 * The backend's categories. status 1 means the list is valid.
 */
public class CategoryResponse {
    public int status;
    public List<Category> categories;

    public static class Category {
        public String id;
        public String name;
    }
}
