/*
 * Declares a callback pair: one method with no arguments, and one that takes a province string and
 * a city string.
 */
package com.example.admin.gsjz.inter;

public interface LocationInterface {
    void getReject();
    void getCity(String province, String city);
}
