package com.welbelio.zabano.domain.model

/**
 * One entry of WordDetail.definitions. No caller reads its fields yet, so it declares none; Gson
 * skips the unknown keys of each entry.
 */
class WordDefinitions
