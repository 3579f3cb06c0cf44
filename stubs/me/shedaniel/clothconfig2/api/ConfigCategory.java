package me.shedaniel.clothconfig2.api;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for a Cloth Config category: its entries, in order. */
public class ConfigCategory {
    final List<ConfigEntryBuilder.Field<?>> entries = new ArrayList<>();

    public void addEntry(ConfigEntryBuilder.Field<?> entry) {
        entries.add(entry);
    }
}
