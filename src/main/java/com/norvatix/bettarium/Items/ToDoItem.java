package com.norvatix.bettarium.Items;

/**
 * Element type of the to-do list. The rows themselves come from the "todo" table.
 */
public class ToDoItem {
}
