package app.items

/** An advert placed among list items; it takes a whole grid row (app.fate.SpanSizeLookup). */
class AdItem
