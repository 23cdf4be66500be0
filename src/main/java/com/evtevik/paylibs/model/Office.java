/*
 * Holds an office's id, name, staff count and salary text; there are no setters, so values come
 * only from the four-argument constructor, and the no-argument one leaves 0 and nulls.
 */
package com.evtevik.paylibs.model;

public class Office {
    private int id;
    private String name;
    private int staffCount;
    private String salary;

    public Office() {
    }

    public Office(int id, String name, int staffCount, String salary) {
        this.id = id;
        this.name = name;
        this.staffCount = staffCount;
        this.salary = salary;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getStaffCount() {
        return staffCount;
    }

    public String getSalary() {
        return salary;
    }
}
