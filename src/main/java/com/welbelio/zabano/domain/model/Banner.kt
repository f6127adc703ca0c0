/*
 * Banner is just an ArrayList of BannerItem with no added members.
 */
package com.welbelio.zabano.domain.model

class Banner : ArrayList<BannerItem>()
