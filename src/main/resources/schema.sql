create table if not exists eb_user (
    id bigint not null primary key,
    nickname varchar(255),
    avatar varchar(255),
    phone varchar(32),
    spread_uid bigint default 0,
    now_money decimal(10,2) default 0,
    is_logoff int default 0,
    tag_id varchar(255)
);

create table if not exists eb_user_tag (
    id int not null primary key,
    name varchar(255)
);

create table if not exists eb_user_config (
    id bigint not null primary key,
    pay_pwd varchar(255)
);

create table if not exists eb_user_address (
    id bigint not null primary key,
    uid bigint,
    real_name varchar(255),
    phone varchar(32),
    detail varchar(255),
    is_default int default 0,
    is_del int default 0,
    create_time bigint
);

create table if not exists eb_user_brokerage_record (
    uid bigint,
    link_type varchar(32),
    status int default 0,
    price decimal(10,2) default 0
);

create table if not exists eb_level (
    id int not null primary key,
    name varchar(255)
);

create table if not exists eb_product (
    id bigint not null primary key,
    mer_id int,
    image varchar(255),
    slider_image text,
    name varchar(255),
    keyword varchar(255),
    intro varchar(255),
    price decimal(10,2) default 0,
    ot_price decimal(10,2) default 0,
    stock int default 0,
    sales int default 0,
    ficti int default 0,
    browse int default 0,
    unit_name varchar(32),
    brand_id int,
    category_id int,
    cate_id varchar(255),
    guarantee_ids varchar(255),
    sort int default 0,
    rank_num int default 0,
    is_show int default 1,
    is_recycle int default 0,
    is_del int default 0,
    is_audit int default 0,
    audit_status int default 0,
    reason varchar(255),
    create_time bigint
);

create table if not exists eb_product_attr (
    id int not null primary key,
    product_id bigint,
    type int default 0,
    attr_name varchar(255),
    attr_values text,
    is_del int default 0
);

create table if not exists eb_product_attr_value (
    id int not null primary key,
    product_id bigint,
    type int default 0,
    sku varchar(255),
    stock int default 0,
    price decimal(10,2) default 0,
    is_del int default 0
);

create table if not exists eb_product_coupon (
    product_id bigint,
    coupon_id int
);

create table if not exists eb_product_description (
    product_id bigint,
    type int default 0,
    description text
);

create table if not exists eb_product_rule (
    id bigint not null primary key,
    mer_id int,
    rule_name varchar(255),
    rule_value text
);

create table if not exists eb_product_brand (
    id int not null primary key,
    name varchar(255)
);

create table if not exists eb_product_category (
    id int not null primary key,
    pid int default 0,
    name varchar(255),
    icon varchar(255),
    level int,
    sort int default 0,
    is_show int default 1,
    is_del int default 0
);

create table if not exists eb_product_relation (
    product_id bigint
);

create table if not exists eb_product_guarantee (
    id int not null primary key,
    name varchar(255)
);

create table if not exists eb_product_guarantee_group (
    id int not null primary key,
    mer_id int,
    name varchar(255),
    guarantee_ids varchar(255)
);

create table if not exists eb_cart (
    product_id bigint,
    status int default 1,
    product_attr_unique int
);

create table if not exists eb_merchant (
    id int not null primary key,
    name varchar(255),
    category_id int,
    type_id int,
    is_self int default 0,
    is_switch int default 0,
    back_image varchar(255),
    avatar varchar(255),
    rectangle_logo varchar(255),
    cover_image varchar(255),
    street_back_image varchar(255),
    keywords varchar(255),
    intro varchar(255),
    address_detail varchar(255),
    is_take_their int default 0,
    latitude varchar(32),
    longitude varchar(32),
    pc_banner varchar(255),
    pc_back_image varchar(255)
);

create table if not exists eb_merchant_info (
    id int not null primary key,
    mer_id int,
    service_type varchar(32),
    service_link varchar(255),
    service_phone varchar(32),
    alert_stock int default 0,
    settlement_type varchar(32),
    bank_user_name varchar(255),
    bank_name varchar(255),
    bank_card varchar(64),
    bank_address varchar(255),
    wechat_code varchar(255),
    wechat_qrcode_url varchar(255),
    real_name varchar(255),
    alipay_code varchar(255),
    alipay_qrcode_url varchar(255)
);

create table if not exists eb_merchant_category (
    id int not null primary key,
    name varchar(255)
);

create table if not exists eb_merchant_type (
    id int not null primary key,
    name varchar(255)
);

create table if not exists eb_merchant_product_category (
    id int not null primary key,
    pid int default 0,
    mer_id int,
    name varchar(255),
    icon varchar(255),
    sort int default 0,
    is_show int default 1,
    is_del int default 0
);

create table if not exists eb_order (
    id bigint not null primary key,
    order_no varchar(64),
    mer_id int,
    uid bigint,
    type int default 0,
    status int default 0,
    pay_price decimal(10,2) default 0,
    is_user_del int default 0,
    is_merchant_del int default 0,
    create_time bigint
);

create table if not exists eb_merchant_order (
    id bigint not null primary key,
    order_no varchar(64),
    mer_id int,
    shipping_type int default 1,
    merchant_remark varchar(255)
);

create table if not exists eb_order_detail (
    id bigint not null primary key,
    order_no varchar(64),
    product_id bigint,
    product_name varchar(255),
    image varchar(255),
    sku varchar(255),
    price decimal(10,2) default 0,
    pay_num int default 0,
    delivery_num int default 0
);

create table if not exists eb_order_invoice (
    id bigint not null primary key,
    mer_id int,
    order_no varchar(64),
    uid bigint,
    express_code varchar(64),
    express_name varchar(255),
    tracking_number varchar(64),
    total_num int default 0,
    create_time bigint,
    update_time bigint
);

create table if not exists eb_order_invoice_detail (
    id bigint not null primary key,
    invoice_id bigint,
    order_no varchar(64),
    product_id bigint,
    product_name varchar(255),
    image varchar(255),
    sku varchar(255),
    price decimal(10,2) default 0,
    num int default 0
);

create table if not exists eb_express (
    id int not null primary key,
    code varchar(64),
    name varchar(255)
);

create table if not exists eb_city_region (
    region_id int not null primary key,
    parent_id int default 0,
    region_name varchar(255)
);

create table if not exists eb_article_category (
    id int not null primary key,
    name varchar(255)
);

create table if not exists s_user_core (
    id bigint not null primary key,
    user_name varchar(255),
    nick_name varchar(255),
    type int default 0,
    mer_id int default 0
);

create table if not exists s_role (
    role_id bigint not null primary key,
    role_name varchar(255)
);

create table if not exists s_role_user (
    role_id bigint,
    user_id bigint
);
