/*
 * Shows a country calling-code picker for a D-pad driven screen. initData loads entries from a
 * bundled JSON asset off the main thread, groups them into sections keyed by each entry's py
 * value, and hands the list to the adapter. Typing in the search field filters the full list on
 * every keystroke through search. Picking an entry returns it to the caller as a result and closes
 * the screen. Back keys first dismiss the soft keyboard, then finish the activity.
 */
package com.zennorix.acc.tv.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.zennorix.acc.tv.R
import com.zennorix.acc.tv.adapter.CountryCodeAdapter
import com.zennorix.acc.tv.base.BaseActivity
import com.zennorix.acc.tv.bean.Country
import com.zennorix.acc.tv.databinding.ActivityCountryCodeBinding
import com.zennorix.acc.tv.ext.BLKeyListener
import com.zennorix.acc.tv.ext.toJson
import com.zennorix.acc.tv.ext.setKeyListener
import com.zennorix.acc.tv.tools.XLog
import com.blankj.utilcode.util.KeyboardUtils
import java.io.InputStreamReader
import java.nio.charset.Charset
import java.util.Locale
import java.util.TreeSet
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.io.readText
import org.json.JSONArray

class CountryCodeActivity :
    BaseActivity<ActivityCountryCodeBinding>(R.layout.activity_country_code) {

    /**
     * Full ordered list built by load: the pinned "#" entry first, then each tag group. It is
     * filled on the IO dispatcher and read on the main thread, and the copy-on-write list lets
     * those reads iterate without a concurrent-modification error.
     */
    private val countries = CopyOnWriteArrayList<Country>()
    /**
     * Buffer for filtered results, cleared and refilled on each non-empty query.
     */
    private val searchTemp = CopyOnWriteArrayList<Country>()

    private val countriesAdapter: CountryCodeAdapter by lazy {
        CountryCodeAdapter()
    }

    override fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = countriesAdapter
    }

    override fun initListener() {
        // Consumes only the IME done action so the keyboard closes; other actions fall through to
        // default handling.
        binding.etSearch.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    KeyboardUtils.hideSoftInput(binding.etSearch)
                    true
                }

                else -> false
            }
        }
        binding.etSearch.setKeyListener(false, object : BLKeyListener {

            // The D-pad centre key on the search field opens the keyboard only when it is not
            // already showing.
            override fun onDpadEnter() {
                if (!KeyboardUtils.isSoftInputVisible(this@CountryCodeActivity)) {
                    KeyboardUtils.showSoftInput(binding.etSearch)
                }
            }

            // Back closes the keyboard first; a second back with no keyboard showing finishes the
            // screen.
            override fun onDpadBack() {
                if (KeyboardUtils.isSoftInputVisible(this@CountryCodeActivity)) {
                    KeyboardUtils.hideSoftInput(this@CountryCodeActivity)
                } else {
                    finish()
                }
            }
        })
        binding.recyclerView.setKeyListener(false, object : BLKeyListener {
            override fun onDpadBack() {
                finish()
            }
        })
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                // Runs on every change, so each keystroke rescans the whole country list.
                onSearch(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        // The chosen Country is nested in a Bundle under "country", and that Bundle is the "data"
        // extra, so the caller must unpack both keys.
        countriesAdapter.setCountryCodeClick {
            Intent().apply {
                val bundle = Bundle()
                bundle.putParcelable("country", it)
                putExtra("data", bundle)
                setResult(Activity.RESULT_OK, this)
                finish()
            }

        }
    }

    override fun initData() {
        // load switches to IO itself, so the code after it resumes on the main thread and can
        // touch views.
        lifecycleScope.launch {
            val list = load()
            // list is the countries field itself, so an empty query later resubmits this same
            // instance.
            countriesAdapter.submitList(list)
            binding.recyclerView.requestFocus()
            KeyboardUtils.hideSoftInput(binding.etSearch)
        }
    }

    private fun onSearch(key: String) {
        // Tells the adapter whether results are filtered; an empty key restores the full grouped
        // list.
        countriesAdapter.setSearch(key.isNotEmpty())
        if (key.isNotEmpty()) {
            searchTemp.clear()
            val src = countries.filter {
                search(it, key)
            }
            searchTemp.addAll(src)
            countriesAdapter.submitList(searchTemp)
        } else {
            countriesAdapter.submitList(countries)
        }
    }


    /**
     * Checks fields in order, returns on the first hit, and ignores case throughout. A one-letter
     * key matches only the start of seek, so "b" matches a seek value beginning with "b" but not
     * one that merely contains it. Longer keys match anywhere in seek. nameCn and nameTw match
     * anywhere, nameEn and code only as prefixes, and tag must equal the whole key.
     */
    private fun search(country: Country, key: String): Boolean {
        if ((key.length == 1) and country.seek.startsWith(key, true)) {
            return true
        }
        if ((key.length > 1) and country.seek.contains(key, true)) {
            return true
        }
        if (country.nameCn.contains(key, true)) {
            return true
        }
        if (country.nameTw.contains(key, true)) {
            return true
        }
        if (country.nameEn.startsWith(key, true)) {
            return true
        }
        if (country.code.startsWith(key, true)) {
            return true
        }
        if (country.tag.equals(key, true)) {
            return true
        }
        return false
    }

    private suspend fun load(): List<Country> {
        return try {
            withContext(Dispatchers.IO) {
                // Any failure here, such as a missing asset, a malformed array or a missing key,
                // is caught below and yields an empty list.
                val stream = assets.open("country_code.json")
                val reader = InputStreamReader(stream, Charset.defaultCharset()).buffered()
                val text = reader.use { it.readText() }
                XLog.d(TAG, "country_code -> $text")
                val json = JSONArray(text)
                val codeSet = TreeSet<String>()
                val items = CopyOnWriteArrayList<Country>()
                var cn: Country? = null
                for (index in 0 until json.length()) {
                    val bean = json.getJSONObject(index)
                    val locale = bean.getString("locale")
                    // getIdentifier returns 0 when no drawable of that name exists, so 0 means no
                    // flag in both branches; for locale "US" the name looked up is flag_us.
                    val flag = if (locale.isNotEmpty()) {
                        resources.getIdentifier(
                            "flag_${locale.lowercase(Locale.getDefault())}",
                            "drawable",
                            packageName
                        )
                    } else {
                        0
                    }
                    val sc = bean.getString("sc")
                    val en = bean.getString("en")
                    val tc = bean.getString("tc")
                    val py = bean.getString("py")
                    val code = bean.getString("code")
                    val seek = bean.getString("seek")
                    // China is pinned to the top of the list under the "#" tag
                    if (sc == "中国" || code == "86" || locale == "CN") {
                        cn = Country(
                            code,
                            sc,
                            en,
                            tc,
                            locale,
                            py,
                            flag,
                            seek
                        ).apply {
                            // The pinned entry forms its own one-item section, so it is both the
                            // first and the last of that section.
                            isTop = true
                            isEnd = true
                            tag = "#"
                        }
                    } else {
                        items.add(
                            Country(
                                code,
                                sc,
                                en,
                                tc,
                                locale,
                                py,
                                flag,
                                seek
                            )
                        )
                    }
                }
                // Each remaining entry's section tag is its py value. The TreeSet removes
                // duplicate tags and keeps them in natural string order, which sets the section
                // order below.
                items.forEach {
                    it.tag = it.py
                    codeSet.add(it.tag)
                    it.isTop = false
                    it.isEnd = false
                }
                codeSet.sortedWith(compareBy { it })
                XLog.d(TAG, "codeSet:  ${codeSet.toJson()}")
                // Clearing before the rebuild keeps a repeated load from duplicating entries.
                countries.clear()
                cn?.let {
                    countries.add(it)
                }
                var tagIndex = 0
                // Each group holds at least one item because its tag came from an item, so first()
                // always finds one. With tags A, B and C, the first item of each group gets isTop,
                // and only the last item of the C group gets isEnd.
                codeSet.forEach { tag ->
                    val countriesTemp = items.filter { it.tag == tag }
                    countriesTemp.first().isTop = true
                    if (tagIndex == codeSet.indices.last) {
                        countriesTemp.last().isEnd = true
                    }
                    countries.addAll(countriesTemp)
                    tagIndex++
                }
                // Returns the field itself, not a copy.
                countries
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // The screen then shows an empty list, while countries keeps whatever it held before.
            emptyList()
        }
    }
}
