/*
 * Plain holder for an array of Airline items, with no parsing.
 */
package com.jalvator.laca.model.arrays;

import com.jalvator.laca.model.Airline;

public class AirlineArray {
    public Airline[] items;
}
