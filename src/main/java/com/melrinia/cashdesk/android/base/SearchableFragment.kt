/*
 * Base fragment that puts a search field in the action bar and forwards its text to hooks that
 * subclasses override. onCreate turns on the options menu. onCreateOptionsMenu then inflates
 * menuResId, binds searchView, sends submit and change events to onQuerySubmitted and
 * onQueryChanged, and wires an optional barcode button to performCode. Opening the search hides
 * the other menu items, and closing it shows them again.
 */
package com.melrinia.cashdesk.android.base

import android.app.SearchManager
import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.SearchView
import androidx.core.view.iterator
import androidx.fragment.app.Fragment
import com.melrinia.cashdesk.android.activity.R

/**
 * Базовый фрагмент, у которого на ActionBar есть кнопка поиска
 *
 */
open class SearchableFragment : Fragment() {
    /**
     * Set only in onCreateOptionsMenu, and only when the menu has action_search, so reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var searchView: SearchView
    /**
     * A subclass may return another menu, but it must still hold action_search with an action view
     * containing R.id.searchView, or the non-null assertions below throw.
     */
    open val menuResId: Int
        get() = R.menu.search_menu

    /**
     * Read only while the menu is built, so it must be set before onCreateOptionsMenu runs.
     */
    var barcodeButtonVisible: Boolean = false
    open fun onQuerySubmitted(query: String) {
        // do nothing
    }

    open fun onQueryChanged(query: String) {
        // do nothing
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu is never called and no search field appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        inflater.inflate(menuResId, menu)

        // Get the search menu item
        val searchItem = menu.findItem(R.id.action_search)

        // Get the SearchView and set the searchable configuration
        val searchManager = requireActivity().getSystemService(Context.SEARCH_SERVICE)
        if (searchItem != null) {
            searchView = searchItem.actionView!!.findViewById<SearchView>(R.id.searchView)!!
            if (searchManager != null)
                searchView.setSearchableInfo((searchManager as SearchManager).getSearchableInfo(requireActivity().componentName))
            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {

                override fun onQueryTextSubmit(query: String): Boolean {
                    this@SearchableFragment.onQuerySubmitted(query)

                    // Returning true marks the submit as handled, so SearchView skips its own
                    // default search action.
                    return true
                }

                override fun onQueryTextChange(newText: String): Boolean {
                    this@SearchableFragment.onQueryChanged(newText)

                    return true
                }
            })
            searchView.setOnCloseListener {
                showOtherMenuItems(menu, searchItem)

                // Returning false lets SearchView finish its default close, which clears the text
                // and collapses the field.
                false
            }
            searchView.setOnSearchClickListener {
                hideOtherMenuItems(menu, searchItem)
            }

            val barcodeButton: AppCompatImageButton? =
                searchItem.actionView?.findViewById(R.id.barcodeButton)
            barcodeButton?.visibility = if (barcodeButtonVisible) View.VISIBLE else View.GONE
            barcodeButton?.setOnClickListener {
                performCode()
            }
        }
    }

    open fun performCode() {

    }

    companion object {
        val INITIAL_VALUE = 0

        /**
         * Shows every item except the search item, undoing hideOtherMenuItems, which runs when the
         * search is opened.
         */
        fun SearchableFragment.showOtherMenuItems(menu: Menu, searchItem: MenuItem) {
            for (index in menu.iterator()) {
                if (index != searchItem) {
                    index.isVisible = true
                }
            }
        }

        fun SearchableFragment.hideOtherMenuItems(menu: Menu, searchItem: MenuItem) {
            for (index in menu.iterator()) {
                if (index != searchItem) {
                    index.isVisible = false
                }
            }
        }
    }
}
