// Stand-in for the map engine's view cell provider (cell.ViewcellProvider).
package com.google.android.m4b.maps.cell;

public class ViewcellProvider {
}
