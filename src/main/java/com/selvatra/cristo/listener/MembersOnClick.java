/*
 * Callback for a submenu tap, passing the selected item as a string and its position.
 */
package com.selvatra.cristo.listener;

public interface MembersOnClick {
    void onSubMenuClick(String selectedItem, int position);
}
