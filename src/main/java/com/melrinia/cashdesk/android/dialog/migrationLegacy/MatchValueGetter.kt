package com.melrinia.cashdesk.android.dialog.migrationLegacy

// Returns the matched text of a regex match.
internal fun MatchValueGetter(): (result: MatchResult) -> String =
    { result: MatchResult -> result.value }
