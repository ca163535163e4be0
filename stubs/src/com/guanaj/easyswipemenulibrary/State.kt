// Stand-in for EasySwipeMenuLayout's State (com.github.anzaizai:EasySwipeMenuLayout, not served): the open states of
// the swipe menu.
package com.guanaj.easyswipemenulibrary

enum class State {
    /** the menu on the right is swiped open */
    RIGHTOPEN
}
