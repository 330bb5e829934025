/*
 * Plain holder for one code record: an id, a display name, a code string and a parent id, filled
 * either through the four-argument constructor or through the no-argument constructor and its
 * setters.
 */
package com.tk.education.entity;

public class CodeEntry {

    private Long id;

    private String name;

    private String code;

    /**
     * Boxed Long, so it can stay null; nothing in this class checks it against the id of any other
     * entry.
     */
    private Long parentId;

    public CodeEntry(Long id, String name, String code, Long parentId) {
        this.id = id;
        this.name = name;
        this.code = code;
        this.parentId = parentId;
    }

    public CodeEntry() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }
}
