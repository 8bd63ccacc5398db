package com.norvatix.bettarium.Items;

/**
 * Element type of the growth log. The rows themselves come from the "growth" table.
 */
public class GrowthItem {
}
